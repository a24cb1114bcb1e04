/*
 * Converts between JSON objects and WhiteListItem using the keys "last use date", "create date"
 * and "name", which contain spaces. fromJson reads each known key as a nullable string, clears
 * that key's bit in a mask and skips unknown keys. It then builds the item either directly or
 * through the cached Kotlin defaults constructor. toJson writes the three keys back in the same
 * order.
 */
package app.fenlalia.hueApi.domain.entities.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WhiteListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhiteListItem>() {
    /**
     * The names must match the JSON exactly, spaces included; their order gives the indices 0 to 2
     * used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("last use date", "create date", "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "lastUseDate")

    @Volatile
    private var constructorRef: Constructor<WhiteListItem>? = null
    override fun toString() = "GeneratedJsonAdapter(" + "WhiteListItem" + ")"
    override fun fromJson(reader: JsonReader): WhiteListItem {
        var lastUseDate: String? = null
        var createDate: String? = null
        var name: String? = null
        // One bit per field: bit 0 for lastUseDate, bit 1 for createDate and bit 2 for name; a bit
        // left set means that key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value; its bit is already clear, so
                    // the mask does not change.
                    lastUseDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    createDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"x"} gives mask0 0xfffffffb (-5), so the defaults constructor supplies
        // lastUseDate and createDate; all three keys give 0xfffffff8.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            WhiteListItem(
                lastUseDate,
                createDate,
                name)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            WhiteListItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
            localConstructor.newInstance(
                lastUseDate,
                createDate,
                name,
                mask0,
                null)
        }
    }

    /**
     * Throws for a null item rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: WhiteListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last use date")
        nullableStringAdapter.toJson(writer, value_.lastUseDate)
        writer.name("create date")
        nullableStringAdapter.toJson(writer, value_.createDate)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
