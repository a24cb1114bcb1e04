/*
 * Reads and writes ConfigSoftwareUpdate2Bridge as a JSON object with the keys "state" and
 * "lastinstall", using one nullable string adapter from Moshi for both. fromJson clears a bit in a
 * mask for each key it sees. If both keys were present it builds the object directly; otherwise it
 * goes through a cached defaults constructor. toJson emits both keys in that order and leaves null
 * handling to the string adapter and writer.
 */
package app.fenlalia.hueApi.domain.entities.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * data class ConfigSoftwareUpdate2Bridge(
 *   val state: String? = null,
 *   val lastinstall: String? = null,
 * )
 * ```
 */
public class ConfigSoftwareUpdate2BridgeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigSoftwareUpdate2Bridge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state", "lastinstall")

    /**
     * Shared by both fields; the "state" argument only names the request for Moshi's messages, so
     * the same adapter also reads lastinstall.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "state")

    @Volatile
    private var constructorRef: Constructor<ConfigSoftwareUpdate2Bridge>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(ConfigSoftwareUpdate2Bridge)"

    public override fun fromJson(reader: JsonReader): ConfigSoftwareUpdate2Bridge {
        var state: String? = null
        var lastinstall: String? = null
        // One bit per constructor parameter, cleared once its value has been read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped; a repeated known key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    lastinstall = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only both keys present gives 0xfffffffc; an empty object leaves -1, so the defaults
        // constructor receives mask -1 and uses the null defaults for both.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ConfigSoftwareUpdate2Bridge(
                state = state,
                lastinstall = lastinstall,
            )
        } else {
            // Missing parameters fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<ConfigSoftwareUpdate2Bridge> =
                this.constructorRef ?: ConfigSoftwareUpdate2Bridge::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The int argument is the mask telling the Kotlin defaults constructor which
            // parameters to default; the marker argument is always null.
            return localConstructor.newInstance(
                state,
                lastinstall,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ConfigSoftwareUpdate2Bridge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("lastinstall")
        nullableStringAdapter.toJson(writer, value_.lastinstall)
        writer.endObject()
    }
}
