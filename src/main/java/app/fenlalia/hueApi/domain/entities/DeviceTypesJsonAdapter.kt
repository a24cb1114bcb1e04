/*
 * Converts DeviceTypes to and from JSON with a boolean adapter and one List<Any>? adapter shared
 * by lights and sensors. fromJson clears one mask bit per key read. When all three keys arrived,
 * it builds through the primary constructor; otherwise it uses the cached synthetic
 * default-arguments constructor, so missing keys take their declared defaults. toJson writes all
 * three keys in a fixed order.
 */
package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceTypesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceTypes>() {
    @Volatile
    private var constructorRef: Constructor<DeviceTypes>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("bridge", "lights", "sensors")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "bridge")

    /**
     * List elements are typed as Any, so Moshi decodes them into its generic forms, such as maps,
     * lists, strings, doubles and booleans, rather than into specific types.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter<List<Any>?>(Types.newParameterizedType(List::class.java,
            Any::class.java), emptySet(), "lights")

    override fun toString(): String = "GeneratedJsonAdapter(${"DeviceTypes"})"

    public override fun fromJson(reader: JsonReader): DeviceTypes {
        var bridge: Boolean = false
        var lights: List<Any>? = null
        var sensors: List<Any>? = null
        // Each cleared bit marks a field that was read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // bridge is a non-null Boolean, so a JSON null for it raises a JsonDataException
                // via Util.unexpectedNull instead of falling back to false; only a missing key
                // falls back to the default.
                0 -> {
                    // bridge
                    bridge = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bridge", "bridge", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    lights = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    sensors = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 7.inv() means bits 0, 1 and 2 are all cleared. For {"bridge": true} alone, mask0 ends as
        // -2, so lights and sensors get their null defaults from the synthetic constructor.
        if (mask0 == 7.inv()) {
            return DeviceTypes(
                bridge = bridge,
                lights = lights,
                sensors = sensors
            )
        }
        // Missing fields take their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<DeviceTypes> = this.constructorRef
            ?: DeviceTypes::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(bridge, lights, sensors, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: DeviceTypes?) {
        if (value_ == null) {
            throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values."""
                    )
        }
        writer.beginObject()
        writer.name("bridge")
        booleanAdapter.toJson(writer, value_.bridge)
        writer.name("lights")
        nullableListOfAnyAdapter.toJson(writer, value_.lights)
        writer.name("sensors")
        nullableListOfAnyAdapter.toJson(writer, value_.sensors)
        writer.endObject()
    }
}
