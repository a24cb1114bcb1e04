/*
 * Converts between a JSON object and AppData, mapping "version" to a nullable Int and "data" to a
 * nullable String. fromJson reads each known key through its delegate, skips unknown keys, and
 * clears one mask bit per key found; toJson writes both keys back. If any key is absent, the mask
 * goes to a cached reflective constructor, where each set bit selects a default value.
 */
package app.fenlalia.hueApi.domain.entities.scene

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("version", "data")

  /**
   * Uses the boxed Integer type so that JSON null can be read as a null version.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "version")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<AppData>? = null

  /**
   * The capacity 29 equals the exact length of the resulting text.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("AppData")
      append(')')
  }

  override fun fromJson(reader: JsonReader): AppData {
    var version: Int? = null
    var data: String? = null
    reader.beginObject()
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // version
          version = nullableIntAdapter.fromJson(reader)
          mask = mask and (1).inv()
        }
        1 -> {
          // data
          data = nullableStringAdapter.fromJson(reader)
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
      // Reached only when both keys appeared. If only "data" is present, -1 with bit 1 cleared
      // gives -3, so the constructor path below runs and bit 0 makes version take its default.
      return AppData(version, data)
    }
    var localConstructor: Constructor<AppData>? = constructorRef
    return if (localConstructor == null) {
      val localMask = mask
      // The parameter list ends with the mask as a primitive int and a marker argument, passed as
      // null, matching the default-filling constructor.
      localConstructor = AppData::class.java.getDeclaredConstructor(kotlin.Int::class.javaObjectType,
          kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      localConstructor.newInstance(
          version,
          data,
          localMask,
        null
      )
    } else {
      localConstructor.newInstance(
          version,
          data,
          mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.name("data")
    nullableStringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
