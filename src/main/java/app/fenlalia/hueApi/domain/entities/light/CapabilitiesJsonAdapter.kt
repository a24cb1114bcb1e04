/*
 * Reads and writes Capabilities as a JSON object with the keys certified, control and streaming,
 * each handled by a nullable adapter from the Moshi instance. fromJson clears one mask bit for
 * each key it finds. It then uses the plain constructor when all three appeared, or a cached
 * reflective defaults constructor otherwise. toJson writes all three keys in options order.
 */
package app.fenlalia.hueApi.domain.entities.light

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CapabilitiesJsonAdapter(moshi: Moshi) : JsonAdapter<Capabilities>() {
  /**
   * Positions 0 to 2 here must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("certified", "control",
      "streaming")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "certified")

  private val nullableControlAdapter: JsonAdapter<Control?> =
      moshi.adapter(Control::class.java, emptySet(), "control")

  private val nullableStreamingAdapter: JsonAdapter<Streaming?> =
      moshi.adapter(Streaming::class.java, emptySet(), "streaming")

  @Volatile
  private var constructorRef: Constructor<Capabilities>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Capabilities)"

  override fun fromJson(reader: JsonReader): Capabilities {
    var certified: Boolean? = null
    var control: Control? = null
    var streaming: Streaming? = null
    // A cleared bit marks a property read from JSON; set bits let the defaults constructor fill in.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          certified = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          control = nullableControlAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          streaming = nullableStreamingAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the three bits 0x7 from -1 gives -8. If only "streaming" is missing, mask0 is -4,
    // and the constructor below leaves streaming at its default null.
    if (mask0 == -8) {
      return Capabilities(
          certified = certified,
          control = control,
          streaming = streaming
      )
    }
    val localConstructor: Constructor<Capabilities> = this.constructorRef
        ?: Capabilities::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            Control::class.java, Streaming::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The mask tells Kotlin's defaults constructor which arguments to ignore; the final null fills
    // the marker parameter.
    return localConstructor.newInstance(certified, control, streaming, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Capabilities?) {
    // Callers that need null output wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("certified")
    nullableBooleanAdapter.toJson(writer, value_.certified)
    writer.name("control")
    nullableControlAdapter.toJson(writer, value_.control)
    writer.name("streaming")
    nullableStreamingAdapter.toJson(writer, value_.streaming)
    writer.endObject()
  }
}
