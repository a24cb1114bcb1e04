/*
 * Reads and writes ApiInitializationError as JSON through Moshi. The class has a no-argument
 * constructor and mutable properties. fromJson sets one flag for each key it sees, builds an empty
 * instance, and copies in only the values that were read, so absent keys keep the class's initial
 * values. toJson writes all three keys.
 */
package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiInitializationErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiInitializationError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "description",
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "address")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "type")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ApiInitializationError").append(')') }

  override fun fromJson(reader: JsonReader): ApiInitializationError {
    // Flags tell an absent key apart from a key present with null, since address and description
    // accept null either way.
    var _address = false
    var _description = false
    var _type = false
    var address: String? = null
    var description: String? = null
    var type: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          address = nullableStringAdapter.fromJson(reader)
          _address = true
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          _description = true
        }
        2 -> {
          type = intAdapter.fromJson(reader)
          // A JSON null for type is rejected because the property is a non-null Int.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          _type = true
        }
      }
    }
    reader.endObject()
    // Example: for {"description":"x"}, address stays null and type stays 0 from the initializers,
    // and description becomes "x" from the reply.
    return ApiInitializationError().apply {
      this.address = if (_address) address else this.address
      this.description = if (_description) description else this.description
      this.type = if (_type) type!! else this.type
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiInitializationError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
