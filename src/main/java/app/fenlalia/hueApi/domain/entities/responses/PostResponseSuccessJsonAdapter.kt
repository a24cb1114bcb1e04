/*
 * Converts between a JSON object and PostResponseSuccess, reading or writing only its "id" key.
 * fromJson walks the object's names, reads "id" as a nullable string, skips every other key, and
 * records in a bit mask which properties appeared; toJson writes "id" back. When a property is
 * missing, the mask is passed to a constructor found by reflection that fills in default values,
 * and that constructor is cached in a field shared across calls.
 */
package app.fenlalia.hueApi.domain.entities.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostResponseSuccessJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostResponseSuccess>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

  /**
   * Set after the first lookup and reused afterwards; volatile so other threads see it, and a race
   * between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PostResponseSuccess>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PostResponseSuccess")
      append(')')
  }

  override fun fromJson(reader: JsonReader): PostResponseSuccess {
    var id: String? = null
    reader.beginObject()
    // Starts with all bits set; bit 0 is cleared once "id" has been read.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and (1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> { }
      }
    }
    reader.endObject()
    // Every property was read, so no default values are needed
    if (mask == -2) {
      // Reached only when mask is -1 with bit 0 cleared, which is -2, meaning "id" was present,
      // even if its value was JSON null.
      return PostResponseSuccess(id)
    }
    var localConstructor: Constructor<PostResponseSuccess>? = constructorRef
    return if (localConstructor == null) {
      val localMask = mask
      localConstructor = PostResponseSuccess::class.java.getDeclaredConstructor(
        kotlin.String::class.java,
        kotlin.Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
      localConstructor.newInstance(
        id,
        localMask,
        null
      )
    } else {
      localConstructor.newInstance(
        id,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PostResponseSuccess?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
