/*
 * Converts between a JSON object and PutResponseSuccess, mapping key "address" to id and "value"
 * to a value of any JSON type. fromJson reads the known keys through two delegate adapters, skips
 * unknown ones, and clears one mask bit for each key it sees. If either key is missing, a cached
 * reflective constructor receives the mask so that defaults fill the gaps. toJson always writes
 * both keys in that order.
 */
package app.fenlalia.hueApi.domain.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PutResponseSuccessJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PutResponseSuccess>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "value")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

  /**
   * Typed as Any, so "value" comes back as whatever Moshi's object adapter builds, such as maps,
   * lists, strings, doubles or booleans.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> =
      moshi.adapter(Any::class.java, kotlin.collections.emptySet(), "value")

  /**
   * Cached default-filling constructor, shared across calls; a race between threads only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PutResponseSuccess>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PutResponseSuccess")
      append(')')
  }

  override fun fromJson(reader: JsonReader): PutResponseSuccess {
    var id: String? = null
    var value: Any? = null
    reader.beginObject()
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and (1).inv()
        }
        1 -> {
          // value
          value = nullableAnyAdapter.fromJson(reader)
          mask = mask and (2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was read, so no default values are needed
    if (mask == -4) {
      // Both bits cleared gives -4. If only "address" is present, the mask stays -2, so the
      // reflective path below runs and bit 1 makes value take its default.
      return PutResponseSuccess(id, value)
    }
    var localConstructor: Constructor<PutResponseSuccess>? = constructorRef
    return if (localConstructor == null) {
      val localMask = mask
      localConstructor = PutResponseSuccess::class.java.getDeclaredConstructor(
          kotlin.String::class.java, kotlin.Any::class.java,
        kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      localConstructor.newInstance(
          id,
          value,
          localMask,
        null
      )
    } else {
      localConstructor.newInstance(
          id,
          value,
          mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PutResponseSuccess?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("value")
    nullableAnyAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
