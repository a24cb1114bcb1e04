/*
 * Deserializes and serializes ComponentSoftwareUpdate, whose two String properties have default
 * values. fromJson records in a bitmask which keys it read. If both arrived, it calls the normal
 * constructor; otherwise it calls the Kotlin synthetic default-arguments constructor through
 * reflection and passes the mask, so the defaults fill the missing fields. The reflected
 * constructor is looked up once and cached in constructorRef.
 */
package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComponentSoftwareUpdateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComponentSoftwareUpdate>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by others; concurrent first
     * calls may each look it up, and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ComponentSoftwareUpdate>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("state", "lastinstall")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java,
            emptySet(), "state")

    override fun toString(): String = "GeneratedJsonAdapter(${"ComponentSoftwareUpdate"})"

    public override fun fromJson(reader: JsonReader): ComponentSoftwareUpdate {
        var state: String? = null
        var lastinstall: String? = null
        // Each cleared bit marks a field that was read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    lastinstall = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 3.inv() has only bits 0 and 1 cleared, meaning both state and lastinstall were read.
        // With only state present, mask0 is -2, bit 1 stays set, and the check fails.
        if (mask0 == 3.inv()) {
            return ComponentSoftwareUpdate(
                state = state,
                lastinstall = lastinstall
            )
        }
        // Missing fields take their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<ComponentSoftwareUpdate> = this.constructorRef
            ?: ComponentSoftwareUpdate::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter; set bits in mask0 tell
        // the constructor which arguments to replace with their defaults.
        return localConstructor.newInstance(state, lastinstall, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: ComponentSoftwareUpdate?) {
        if (value_ == null) {
            throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values."""
                    )
        }
        writer.beginObject()
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("lastinstall")
        nullableStringAdapter.toJson(writer, value_.lastinstall)
        writer.endObject()
    }
}
