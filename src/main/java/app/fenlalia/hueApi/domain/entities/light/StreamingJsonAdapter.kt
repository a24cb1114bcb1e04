/*
 * Reads and writes Streaming as a JSON object with keys "renderer" and "proxy", using one nullable
 * Boolean adapter for both values. Unknown keys are skipped while reading, a repeated key keeps
 * its last value, and Streaming is built only after the object ends. Writing emits both keys even
 * when their values are null.
 */
package app.fenlalia.hueApi.domain.entities.light

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StreamingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Streaming>() {
  /**
   * Index 0 is "renderer" and 1 is "proxy", and the when in fromJson depends on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("renderer", "proxy")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "renderer")

  override fun toString(): String = "GeneratedJsonAdapter(Streaming)"

  override fun fromJson(reader: JsonReader): Streaming {
    var renderer: Boolean? = null
    var proxy: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> renderer = nullableBooleanAdapter.fromJson(reader)
        1 -> proxy = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Streaming(
        renderer = renderer,
        proxy = proxy
    )
  }

  override fun toJson(writer: JsonWriter, value_: Streaming?) {
    // A null Streaming has no object to write, so it is rejected instead of being emitted.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("renderer")
    nullableBooleanAdapter.toJson(writer, value_.renderer)
    writer.name("proxy")
    nullableBooleanAdapter.toJson(writer, value_.proxy)
    writer.endObject()
  }
}
