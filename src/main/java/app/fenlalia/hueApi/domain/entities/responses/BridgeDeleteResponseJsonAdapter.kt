/*
 * Converts BridgeDeleteResponse to and from a JSON object keyed "success" and "error". fromJson
 * decodes each known key through its delegate adapter and tracks the keys it has seen in a
 * bitmask. That mask then decides between the plain constructor and the reflective
 * default-argument one. toJson always emits both keys, in that order.
 */
package app.fenlalia.hueApi.domain.entities.responses

import app.fenlalia.base.data.entities.ResponseError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BridgeDeleteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BridgeDeleteResponse>() {
    /**
     * Index order here must match the when branches below: 0 is "success" and 1 is "error".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "error")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "success")

    private val nullableResponseErrorAdapter: JsonAdapter<ResponseError?> =
        moshi.adapter(ResponseError::class.java, emptySet(), "errorBase")

    @Volatile
    private var constructorRef: Constructor<BridgeDeleteResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BridgeDeleteResponse)"

    override fun fromJson(reader: JsonReader): BridgeDeleteResponse {
        reader.beginObject()

        var success: String? = null
        var errorBase: ResponseError? = null
        // Starts with every bit set, meaning every parameter defaults; and -2 clears bit 0, and -3
        // clears bit 1.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    errorBase = nullableResponseErrorAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // Both keys seen gives -1 and -2 and -3 = -4, so the direct constructor fits. With only
        // "success" the mask stays -2, and the set bit makes errorBase default to null.
        return if (mask0 == -4) {
            BridgeDeleteResponse(
                success = success,
                errorBase = errorBase
            )
        } else {
            // Looked up once and cached; a race between first calls only repeats the same lookup
            // and stores the same constructor.
            val localConstructor = this.constructorRef
                ?: BridgeDeleteResponse::class.java.getDeclaredConstructor(String::class.java,
                    ResponseError::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                success,
                errorBase,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BridgeDeleteResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableStringAdapter.toJson(writer, value_.success)
        writer.name("error")
        nullableResponseErrorAdapter.toJson(writer, value_.errorBase)
        writer.endObject()
    }
}
