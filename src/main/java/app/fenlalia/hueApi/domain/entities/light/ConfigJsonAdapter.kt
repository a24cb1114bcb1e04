/*
 * Reads and writes Config as a JSON object with the keys archetype, function, direction and
 * startup. The three string keys share one nullable string adapter, and startup uses its own; both
 * come from the Moshi instance. fromJson records the keys it finds by clearing mask bits, then
 * builds through the plain constructor when all four appeared or through a cached defaults
 * constructor otherwise. toJson writes the four keys in the same order.
 */
package app.fenlalia.hueApi.domain.entities.light

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {
  /**
   * Indexes 0 to 3 in this order select the matching when branch; unknown keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("archetype", "function",
      "direction", "startup")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "archetype")

  private val nullableStartupAdapter: JsonAdapter<Startup?> =
      moshi.adapter(Startup::class.java, emptySet(), "startup")

  @Volatile
  private var constructorRef: Constructor<Config>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Config)"

  override fun fromJson(reader: JsonReader): Config {
    var archetype: String? = null
    var function: String? = null
    var direction: String? = null
    var startup: Startup? = null
    // A cleared bit marks a property read from JSON; set bits let the defaults constructor fill in.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          archetype = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          function = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          direction = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          startup = nullableStartupAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the four bits 0xF from -1 gives -16. JSON holding only "archetype" leaves 0x2, 0x4
    // and 0x8 set, so mask0 is -2, and the defaults constructor fills function, direction and
    // startup.
    if (mask0 == -16) {
      return Config(
          archetype = archetype,
          function = function,
          direction = direction,
          startup = startup
      )
    }
    val localConstructor: Constructor<Config> = this.constructorRef
        ?: Config::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Startup::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // An explicit JSON null still clears its bit, so that property receives null rather than its
    // default; for Config both are null.
    return localConstructor.newInstance(archetype, function, direction, startup, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("archetype")
    nullableStringAdapter.toJson(writer, value_.archetype)
    writer.name("function")
    nullableStringAdapter.toJson(writer, value_.function)
    writer.name("direction")
    nullableStringAdapter.toJson(writer, value_.direction)
    writer.name("startup")
    nullableStartupAdapter.toJson(writer, value_.startup)
    writer.endObject()
  }
}
