/*
 * Converts ConfigSoftwareUpdate2AutoInstall to and from a JSON object with the keys "updatetime"
 * and "on". Each value goes through an adapter obtained from the Moshi instance at construction.
 * fromJson walks the object once and records in a bit mask which keys appeared. It then calls the
 * constructor directly, or, when a key was absent, a reflectively found defaults constructor that
 * is cached in constructorRef. toJson writes both keys in a fixed order.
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
 * data class ConfigSoftwareUpdate2AutoInstall(
 *   val updateTime: String? = null,
 *   val on: Boolean = false,
 * )
 * ```
 */
public class ConfigSoftwareUpdate2AutoInstallJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigSoftwareUpdate2AutoInstall>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updatetime", "on")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "updateTime")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "on")

    @Volatile
    private var constructorRef: Constructor<ConfigSoftwareUpdate2AutoInstall>? = null

    /**
     * Capacity 54 is the exact length of the result: 21 + 32 + 1 characters.
     */
    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ConfigSoftwareUpdate2AutoInstall").append(')')
    }

    public override fun fromJson(reader: JsonReader): ConfigSoftwareUpdate2AutoInstall {
        var updateTime: String? = null
        // Starts as false rather than null because the defaults constructor takes a primitive
        // boolean, and newInstance rejects null for it even when the mask says to ignore the
        // value.
        var on: Boolean? = false
        // One bit per constructor parameter, cleared once its value has been read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    on = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("on", "on",
                        reader)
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
        // Example: with both keys read, -1 loses bits 0 and 1 and equals 0xfffffffc; with only
        // "on" read it is 0xfffffffd, so bit 0 stays set and updateTime takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ConfigSoftwareUpdate2AutoInstall(
                updateTime = updateTime,
                on = on as Boolean,
            )
        } else {
            // Missing parameters fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<ConfigSoftwareUpdate2AutoInstall> =
                this.constructorRef ?: ConfigSoftwareUpdate2AutoInstall::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in mask0 make the defaults constructor ignore the passed values for
            // those parameters; the marker argument is always null.
            return localConstructor.newInstance(
                updateTime,
                on,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ConfigSoftwareUpdate2AutoInstall?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updatetime")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.name("on")
        booleanAdapter.toJson(writer, value_.on)
        writer.endObject()
    }
}
