/*
 * Converts ResponseErrorResult to and from an object with a single error key, handing the nested
 * object to the ResponseError adapter that Moshi supplies. fromJson records in a one-bit mask
 * whether error was seen. It then picks the plain constructor or the reflectively cached defaults
 * constructor from that mask.
 */
package app.fenlalia.base.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseErrorResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseErrorResult>() {
    private val options: Options = Options.of("error")
    /**
     * This adapter is resolved from Moshi at construction, so the nested ResponseError is parsed
     * by whatever adapter Moshi has for that class.
     */
    private val errorAdapter: JsonAdapter<ResponseError?> =
            moshi.adapter(ResponseError::class.java, emptySet(), "error")

    @Volatile
    private var constructor: Constructor<ResponseErrorResult>? = null

    override fun fromJson(reader: JsonReader): ResponseErrorResult {
        var error: ResponseError? = null
        // Bit 0 stands for error, and reading it leaves 0xfffffffe. An object without it, such as
        // {}, keeps -1 and takes the defaults path, which gives error = null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    error = errorAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was read: call the primary constructor, else let the defaults constructor fill the rest.
        if (mask == 0xfffffffe.toInt()) {
            return ResponseErrorResult(
                error = error
            )
        } else {
            val localConstructor = constructor
                ?: ResponseErrorResult::class.java.getDeclaredConstructor(ResponseError::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        constructor = it
                    }
            return localConstructor.newInstance(
                error,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ResponseErrorResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ResponseErrorResult")
                .append(')')
    }
}
