/*
 * Converts ConfigSoftwareUpdate2 to and from a JSON object with five keys. The two nested objects
 * are handled by the adapters for ConfigSoftwareUpdate2Bridge and ConfigSoftwareUpdate2AutoInstall
 * that Moshi supplies. fromJson accepts keys in any order and marks each one it sees in a bit
 * mask. Afterwards it chooses between the direct constructor and a cached reflective defaults
 * constructor. toJson writes the same five keys in a fixed order, so output key order does not
 * follow input order.
 */
package app.fenlalia.hueApi.domain.entities.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConfigSoftwareUpdate2JsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigSoftwareUpdate2>() {
    /**
     * Positions 0 to 4 match the when cases in fromJson and the bit each case clears: bit n for
     * position n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkforupdate", "lastchange", "bridge", "state", "autoinstall")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "checkForUpdate")

    /**
     * Serves both lastchange and state.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "lastChange")

    private val nullableConfigSoftwareUpdate2BridgeAdapter:
            JsonAdapter<ConfigSoftwareUpdate2Bridge?> =
        moshi.adapter<ConfigSoftwareUpdate2Bridge?>(ConfigSoftwareUpdate2Bridge::class.java,
            emptySet(), "bridge")

    private val nullableConfigSoftwareUpdate2AutoInstallAdapter:
            JsonAdapter<ConfigSoftwareUpdate2AutoInstall?> =
        moshi.adapter<ConfigSoftwareUpdate2AutoInstall?>(ConfigSoftwareUpdate2AutoInstall::class.java,
            emptySet(), "autoInstall")

    /**
     * Filled on the first read where some key was missing, then reused; the lookup in fromJson
     * lists the parameter types explicitly, so that list must match the class's constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigSoftwareUpdate2>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(ConfigSoftwareUpdate2)"

    public override fun fromJson(reader: JsonReader): ConfigSoftwareUpdate2 {
        // Non-null placeholder so newInstance can pass it to the primitive boolean parameter; its
        // value is discarded whenever bit 0 stays set.
        var checkForUpdate: Boolean? = false
        var lastChange: String? = null
        var bridge: ConfigSoftwareUpdate2Bridge? = null
        var state: String? = null
        var autoInstall: ConfigSoftwareUpdate2AutoInstall? = null
        // One bit per constructor parameter, cleared once its value has been read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result for checkforupdate aborts the read with the exception from
                    // Util.unexpectedNull rather than falling back to the default.
                    checkForUpdate = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("checkForUpdate", "checkforupdate", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    lastChange = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    bridge = nullableConfigSoftwareUpdate2BridgeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    // As with bridge at bit 2, an explicit JSON null still clears the bit, so
                    // autoInstall becomes null rather than its declared default.
                    autoInstall = nullableConfigSoftwareUpdate2AutoInstallAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, so only an object holding all five keys
        // takes this branch. Example: missing only "bridge" leaves 0xffffffe4, and bridge gets its
        // declared default.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ConfigSoftwareUpdate2(
                checkForUpdate = checkForUpdate as Boolean,
                lastChange = lastChange,
                bridge = bridge,
                state = state,
                autoInstall = autoInstall,
            )
        } else {
            // Missing parameters fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<ConfigSoftwareUpdate2> =
                this.constructorRef ?: ConfigSoftwareUpdate2::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, String::class.java,
                    ConfigSoftwareUpdate2Bridge::class.java, String::class.java,
                    ConfigSoftwareUpdate2AutoInstall::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor order, then the mask and the null marker; any
            // parameter whose bit remains set is replaced by its default.
            return localConstructor.newInstance(
                checkForUpdate,
                lastChange,
                bridge,
                state,
                autoInstall,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ConfigSoftwareUpdate2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkforupdate")
        booleanAdapter.toJson(writer, value_.checkForUpdate)
        writer.name("lastchange")
        nullableStringAdapter.toJson(writer, value_.lastChange)
        writer.name("bridge")
        nullableConfigSoftwareUpdate2BridgeAdapter.toJson(writer, value_.bridge)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("autoinstall")
        nullableConfigSoftwareUpdate2AutoInstallAdapter.toJson(writer, value_.autoInstall)
        writer.endObject()
    }
}
