/*
 * Reads and writes Swupdate as a JSON object with keys "state" and "lastinstall", decoding and
 * encoding both with a single nullable String adapter, so lastinstall stays raw text and is not
 * parsed. Reading skips any other key, lets a repeated key overwrite the earlier value and builds
 * Swupdate after the closing brace. Writing always emits both keys in a fixed order.
 */
package app.fenlalia.hueApi.domain.entities.light

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SwupdateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Swupdate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("state", "lastinstall")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "state")

  override fun toString(): String = "GeneratedJsonAdapter(Swupdate)"

  override fun fromJson(reader: JsonReader): Swupdate {
    var state: String? = null
    var lastinstall: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> state = nullableStringAdapter.fromJson(reader)
        1 -> lastinstall = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Swupdate(
        state = state,
        lastinstall = lastinstall
    )
  }

  override fun toJson(writer: JsonWriter, value_: Swupdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("lastinstall")
    nullableStringAdapter.toJson(writer, value_.lastinstall)
    writer.endObject()
  }
}
