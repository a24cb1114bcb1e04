/*
 * Converts ResponseResult<T> to and from an object with response and exception keys. The init
 * block turns the single type argument into Response<T> and fetches adapters for it and for
 * Exception, so construction fails if Moshi lacks an adapter for either. fromJson tracks only
 * exception in its mask, since response has no default. It then picks the plain constructor or the
 * cached defaults constructor.
 */
package app.fenlalia.base.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import retrofit2.Response
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ResponseResultJsonAdapter<T : Any>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<ResponseResult<T>>() {
    private val options: Options = Options.of("response", "exception")
    private val responseAdapter: JsonAdapter<Response<T>?>
    private val exceptionAdapter: JsonAdapter<Exception?>

    @Volatile
    private var constructor: Constructor<ResponseResult<T>>? = null

    init {
        // Exactly one argument is accepted, for T. For example, an adapter for
        // ResponseResult<String> receives [String], and the delegate then targets
        // Response<String>.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
        val type = Types.newParameterizedType(Response::class.java, types[0])
        responseAdapter = moshi.adapter(type, emptySet(),  "response")
        exceptionAdapter = moshi.adapter(Exception::class.java, emptySet(),  "exception")
    }

    override fun fromJson(reader: JsonReader): ResponseResult<T> {
        var response: Response<T>? = null
        var exception: Exception? = null
        // Only bit 1, for exception, is ever cleared. Reading exception gives 0xfffffffd;
        // otherwise -1 remains, and the defaults constructor sets exception to null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Response has no default, so no mask bit is cleared here, and a missing key
                // simply leaves it null.
                0 -> response = responseAdapter.fromJson(reader)
                1 -> {
                    exception = exceptionAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The exception was read: call the primary constructor, else let the defaults constructor fill it.
        if (mask == 0xfffffffd.toInt()) {
            return ResponseResult(
                response = response,
                exception = exception
            )
        } else {
            val localConstructor = constructor
                ?: (ResponseResult::class.java.getDeclaredConstructor(Response::class.java,
                    Exception::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ResponseResult<T>>)
                    .also {
                        constructor = it
                    }
            return localConstructor.newInstance(
                response,
                exception,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ResponseResult<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        // Both keys are always named; whether null values appear in the output depends on the
        // writer's serializeNulls setting.
        responseAdapter.toJson(writer, value.response)
        writer.name("exception")
        exceptionAdapter.toJson(writer, value.exception)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ResponseResult")
                .append(')')
    }
}
