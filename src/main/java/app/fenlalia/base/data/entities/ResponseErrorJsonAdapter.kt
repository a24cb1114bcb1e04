/*
 * Converts ResponseError to and from a JSON object keyed type, address and description. fromJson
 * reads each known key through a delegate adapter and clears that key's bit in a mask. The mask
 * then chooses between the plain constructor and the Kotlin defaults constructor, which is looked
 * up by reflection once and cached. toJson names all three keys in a fixed order.
 */
package app.fenlalia.base.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseError>() {
    /**
     * The order of names here fixes the selectName results 0, 1 and 2 that fromJson matches on.
     */
    private val options: Options = Options.of("type", "address", "description")
    private val typeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "type")

    /**
     * One String adapter serves both address and description; its name argument says address, but
     * it is reused for description too.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "address")

    @Volatile
    private var constructor: Constructor<ResponseError>? = null

    override fun fromJson(reader: JsonReader): ResponseError {
        var type: Int? = null
        var address: String? = null
        var description: String? = null
        // All bits start set, and a set bit means the matching parameter still needs its default.
        // For example, reading only type and address gives 0xfffffffc, so description falls back
        // to null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    address = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was read: call the primary constructor, else let the defaults constructor fill the rest.
        if (mask == 0xfffffff8.toInt()) {
            return ResponseError(
                type = type,
                address = address,
                description = description
            )
        } else {
            // The lookup signature matches the defaults constructor: the three parameters, then
            // the int mask, then the marker, which is passed as null.
            val localConstructor = constructor
                ?: ResponseError::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        constructor = it
                    }
            return localConstructor.newInstance(
                type,
                address,
                description,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
                        value: ResponseError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ResponseError").append(')')
    }
}
