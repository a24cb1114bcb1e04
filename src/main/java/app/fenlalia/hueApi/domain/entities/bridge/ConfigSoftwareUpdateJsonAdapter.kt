/*
 * Converts ConfigSoftwareUpdate to and from a JSON object with lowercase keys, delegating each
 * value to a Moshi adapter for its type. fromJson reads keys in any order, skips unknown ones and
 * clears one bit of a mask for each known key it reads. If all six keys were read it calls the
 * primary constructor directly. Otherwise it reflectively calls Kotlin's synthetic defaults
 * constructor, passing the mask so that absent fields take their declared defaults. toJson always
 * writes all six keys in a fixed order, and the reflected constructor is cached in a field shared
 * across calls.
 */
package app.fenlalia.hueApi.domain.entities.bridge

import app.fenlalia.hueApi.domain.entities.DeviceTypes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigSoftwareUpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigSoftwareUpdate>() {

    /**
     * The option indices 0 to 5 match the when branches in fromJson, so reordering these strings
     * changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "updatestate", "checkforupdate", "devicetypes", "url", "text", "notify"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "updateState")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "checkForUpdate")
    /**
     * The nullable adapters pass a JSON null through as a null field, whereas null results from
     * intAdapter and booleanAdapter are rejected in fromJson.
     */
    private val nullableDeviceTypesAdapter: JsonAdapter<DeviceTypes?> = moshi.adapter(DeviceTypes::class.java, emptySet(), "deviceTypes")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(ConfigSoftwareUpdate)"

    override fun fromJson(reader: JsonReader): ConfigSoftwareUpdate {
        var updateState: Int?

        var checkForUpdate: Boolean?
        var notify: Boolean?
        var mask0 = -1

        var deviceTypes: DeviceTypes? = null
        var url: String? = null
        var text: String? = null
        reader.beginObject()
        // These placeholders keep the primitive arguments non-null for the defaults constructor;
        // when a key is absent its mask bit stays set and the constructor uses the declared
        // default instead.
        updateState = 0
        checkForUpdate = false
        notify = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed so that extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    updateState = intAdapter.fromJson(reader)
                    if (updateState == null) {
                        throw Util.unexpectedNull("updateState", "updatestate", reader)
                    }
                    // Each branch clears its own bit (1, 2, 4, 8, 16, 32) to record that the key
                    // was present, even when its value was null.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    checkForUpdate = booleanAdapter.fromJson(reader)
                    if (checkForUpdate == null) {
                        throw Util.unexpectedNull("checkForUpdate", "checkforupdate", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    deviceTypes = nullableDeviceTypesAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    notify = booleanAdapter.fromJson(reader)
                    if (notify == null) {
                        throw Util.unexpectedNull("notify", "notify", reader)
                    }
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFC0 is -1 with the low six bits cleared, meaning every key was read. For example,
        // if only "url" is missing, mask0 is 0xFFFFFFC8, so the defaults path runs with bit 8
        // still set.
        return if (mask0 == 0xFFFFFFC0.toInt()) {
            // All parameters specified.
            ConfigSoftwareUpdate(
                updateState!!,
                checkForUpdate!!,
                deviceTypes,
                url,
                text,
                notify!!,
            )
        } else {
            // Reflectively invoke the constructor with defaults.
            val constructor = this.constructorRef ?: ConfigSoftwareUpdate::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                DeviceTypes::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // mask0 tells the synthetic constructor which arguments to replace with defaults, and
            // the trailing null fills the marker parameter.
            constructor.newInstance(
                updateState,
                checkForUpdate,
                deviceTypes,
                url,
                text,
                notify,
                mask0,
                null
            ) as ConfigSoftwareUpdate
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigSoftwareUpdate?) {
        // A null value is rejected rather than written as JSON null, so callers needing that must
        // use a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updatestate")
        intAdapter.toJson(writer, value_.updateState)
        writer.name("checkforupdate")
        booleanAdapter.toJson(writer, value_.checkForUpdate)
        writer.name("devicetypes")
        nullableDeviceTypesAdapter.toJson(writer, value_.deviceTypes)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("notify")
        booleanAdapter.toJson(writer, value_.notify)
        writer.endObject()
    }

    /**
     * Volatile makes a constructor cached by one thread visible to others; threads racing on first
     * use may each look it up, but they all store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigSoftwareUpdate>? = null
}
