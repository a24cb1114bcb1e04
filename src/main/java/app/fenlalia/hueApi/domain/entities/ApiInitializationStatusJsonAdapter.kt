/*
 * Reads and writes ApiInitializationStatus as JSON. The nested error and success objects go to
 * adapters that the Moshi instance supplies for those classes. fromJson walks the object once,
 * flags which of the two keys appeared, and assigns only those onto a fresh instance. toJson
 * writes both keys and passes each nested value to its adapter.
 */
package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiInitializationStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiInitializationStatus>() {
  /**
   * Index 0 maps to error and 1 to success in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error", "success")

  private val nullableApiInitializationErrorAdapter: JsonAdapter<ApiInitializationError?> =
      moshi.adapter(ApiInitializationError::class.java, emptySet(), "error")

  private val nullableApiInitializationSuccessAdapter: JsonAdapter<ApiInitializationSuccess?> =
      moshi.adapter(ApiInitializationSuccess::class.java, emptySet(), "success")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ApiInitializationStatus").append(')') }

  override fun fromJson(reader: JsonReader): ApiInitializationStatus {
    var _error = false
    var _success = false
    var error: ApiInitializationError? = null
    var success: ApiInitializationSuccess? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here is stored as null; otherwise the nested adapter parses the whole
          // sub-object, and any failure it raises propagates out of this call.
          error = nullableApiInitializationErrorAdapter.fromJson(reader)
          _error = true
        }
        1 -> {
          success = nullableApiInitializationSuccessAdapter.fromJson(reader)
          _success = true
        }
      }
    }
    reader.endObject()
    // Both, one or neither property may end up set; an object with neither key yields an instance
    // with both null.
    return ApiInitializationStatus().apply {
      this.error = if (_error) error else this.error
      this.success = if (_success) success else this.success
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiInitializationStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    nullableApiInitializationErrorAdapter.toJson(writer, value_.error)
    writer.name("success")
    nullableApiInitializationSuccessAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
