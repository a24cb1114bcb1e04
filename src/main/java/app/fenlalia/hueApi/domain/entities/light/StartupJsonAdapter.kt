/*
 * Reads and writes Startup as a JSON object with keys "mode" and "configured", delegating each
 * value to a nullable String or Boolean adapter taken from the Moshi instance at construction.
 * Reading fills local variables key by key, skips unknown keys and builds Startup only once the
 * object closes. Writing always emits both keys and passes null values on to the delegate
 * adapters.
 */
package app.fenlalia.hueApi.domain.entities.light

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StartupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Startup>() {
  /**
   * The indices 0 and 1 that selectName returns follow this key order, so any reordering here must
   * be matched in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mode", "configured")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mode")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "configured")

  override fun toString(): String = "GeneratedJsonAdapter(Startup)"

  override fun fromJson(reader: JsonReader): Startup {
    var mode: String? = null
    var configured: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mode = nullableStringAdapter.fromJson(reader)
        1 -> configured = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Startup(
        mode = mode,
        configured = configured
    )
  }

  override fun toJson(writer: JsonWriter, value_: Startup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mode")
    nullableStringAdapter.toJson(writer, value_.mode)
    writer.name("configured")
    nullableBooleanAdapter.toJson(writer, value_.configured)
    writer.endObject()
  }
}
