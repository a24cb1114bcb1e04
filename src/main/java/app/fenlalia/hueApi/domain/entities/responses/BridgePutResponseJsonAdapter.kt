/*
 * Reads and writes BridgePutResponse as JSON with "success" and "error" keys. Because successPut
 * is typed Any, its value is decoded without a fixed shape, while error goes through the
 * ResponseError adapter. A bitmask of seen keys then picks the constructor path, and toJson writes
 * the two keys back in order.
 */
package app.fenlalia.hueApi.domain.entities.responses

import app.fenlalia.base.data.entities.ResponseError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BridgePutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BridgePutResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "error")

    /**
     * Moshi's adapter for Any yields maps, lists, strings, doubles, booleans or null, following
     * the type of the JSON value.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "successPut")

    private val nullableResponseErrorAdapter: JsonAdapter<ResponseError?> =
        moshi.adapter(ResponseError::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<BridgePutResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BridgePutResponse)"

    override fun fromJson(reader: JsonReader): BridgePutResponse {
        reader.beginObject()

        var successPut: Any? = null
        var error: ResponseError? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    successPut = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    error = nullableResponseErrorAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // An empty object leaves the mask at -1, so both arguments take their defaults through the
        // reflective constructor.
        return if (mask0 == -4) {
            BridgePutResponse(
                successPut = successPut,
                error = error
            )
        } else {
            val localConstructor = this.constructorRef
                ?: BridgePutResponse::class.java.getDeclaredConstructor(Any::class.java,
                    ResponseError::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask passed here marks which parameters Kotlin should fill with their defaults.
            localConstructor.newInstance(
                successPut,
                error,
                mask0,
                null
            )
        }
    }

    /**
     * Both names are always sent; with Moshi's default writer, a null value drops its name unless
     * serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: BridgePutResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableAnyAdapter.toJson(writer, value_.successPut)
        writer.name("error")
        nullableResponseErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
