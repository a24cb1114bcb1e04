/*
 * Maps BridgePostResponse to and from JSON with the keys "success" and "error", where success is a
 * nested object decoded by the PostResponseSuccess adapter. While reading, it skips unknown keys
 * and clears one mask bit per key found, and the final mask selects a constructor. Writing emits
 * both keys in a fixed order.
 */
package app.fenlalia.hueApi.domain.entities.responses

import app.fenlalia.base.data.entities.ResponseError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BridgePostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BridgePostResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "error")

    private val nullablePostResponseSuccessAdapter: JsonAdapter<PostResponseSuccess?> =
        moshi.adapter(PostResponseSuccess::class.java, emptySet(), "successPost")

    private val nullableResponseErrorAdapter: JsonAdapter<ResponseError?> =
        moshi.adapter(ResponseError::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<BridgePostResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BridgePostResponse)"

    override fun fromJson(reader: JsonReader): BridgePostResponse {
        reader.beginObject()

        var successPost: PostResponseSuccess? = null
        var error: ResponseError? = null
        // Bit 0 stands for successPost and bit 1 for error; a set bit means that argument was not
        // read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are consumed together with their values, so parsing
                    // continues instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    successPost = nullablePostResponseSuccessAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    error = nullableResponseErrorAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // If the reply held only "error", mask is -1 and -3 = -3. Bit 0 stays set, so the
        // default-argument constructor leaves successPost null.
        return if (mask0 == -4) {
            BridgePostResponse(
                successPost = successPost,
                error = error
            )
        } else {
            // The synthetic constructor takes both values, the mask and a marker, and is cached in
            // the volatile field after the first lookup.
            val localConstructor = this.constructorRef
                ?: BridgePostResponse::class.java.getDeclaredConstructor(PostResponseSuccess::class.java,
                    ResponseError::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                successPost,
                error,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BridgePostResponse?) {
        // A null value is rejected rather than written; wrapping this adapter with nullSafe()
        // allows it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullablePostResponseSuccessAdapter.toJson(writer, value_.successPost)
        writer.name("error")
        nullableResponseErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
