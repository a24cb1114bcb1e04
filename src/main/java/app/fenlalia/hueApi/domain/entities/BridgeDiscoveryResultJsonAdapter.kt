/*
 * Converts BridgeDiscoveryResult to and from a JSON object whose keys differ from the property
 * names; for example, internalipaddress maps to ipAddress. fromJson walks the object once and
 * matches each key against options by position. A repeated key keeps the last value seen, and
 * unknown keys are skipped. All four fields share one nullable String adapter, and toJson writes
 * every key in a fixed order.
 */
package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BridgeDiscoveryResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BridgeDiscoveryResult>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "internalipaddress", "macaddress",
            "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java,
            emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(${"BridgeDiscoveryResult"})"

    public override fun fromJson(reader: JsonReader): BridgeDiscoveryResult {
        var id: String? = null
        var ipAddress: String? = null
        var macAddress: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, so 0 to 3 follow the
            // order id, internalipaddress, macaddress, name; -1 means no match.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> ipAddress = nullableStringAdapter.fromJson(reader)
                2 -> macAddress = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its local as null, which the constructor accepts because every
        // parameter is nullable.
        return BridgeDiscoveryResult(
            id = id,
            ipAddress = ipAddress,
            macAddress = macAddress,
            name = name
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BridgeDiscoveryResult?) {
        if (value_ == null) {
            throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values."""
                    )
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("internalipaddress")
        nullableStringAdapter.toJson(writer, value_.ipAddress)
        writer.name("macaddress")
        nullableStringAdapter.toJson(writer, value_.macAddress)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
