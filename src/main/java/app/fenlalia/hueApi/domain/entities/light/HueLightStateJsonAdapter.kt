/*
 * Converts a Hue light's state JSON object to and from HueLightState, using one nested adapter per
 * value type: Boolean, Int, String and List of Float. fromJson reads the keys in any order,
 * records each recognised one by clearing its bit in a mask and skips the rest. After the object
 * ends, the mask picks between the primary constructor, when all eleven keys were seen, and a
 * cached reflective defaults constructor that leaves missing properties at null. toJson writes
 * every key back in options order.
 */
package app.fenlalia.hueApi.domain.entities.light

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HueLightStateJsonAdapter(moshi: Moshi) : JsonAdapter<HueLightState>() {
  /**
   * The position of each name is both the selectName result and the mask bit it clears, so it must
   * line up with the when branches and the constructor parameter order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("on", "bri", "hue", "sat", "effect", "xy",
          "ct", "alert", "colormode", "mode", "reachable")

  /**
   * javaObjectType asks for boxed java.lang.Boolean so the adapter can yield null; it serves on
   * and reachable.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "on")

  /**
   * Shared by bri, hue, sat and ct.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "bri")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "effect")

  /**
   * The parameterized List<Float> type makes elements read as boxed floats; a JSON array of
   * numbers becomes xy.
   */
  private val nullableListOfFloatAdapter: JsonAdapter<List<Float>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
      emptySet(), "xy")

  /**
   * Looked up on the first parse that lacks a key and then reused; volatile so the stored
   * reference is seen across threads.
   */
  @Volatile
  private var constructorRef: Constructor<HueLightState>? = null

  override fun toString(): String = "GeneratedJsonAdapter(HueLightState)"

  override fun fromJson(reader: JsonReader): HueLightState {
    var on: Boolean? = null
    var bri: Int? = null
    var hue: Int? = null
    var sat: Int? = null
    var effect: String? = null
    var xy: List<Float>? = null
    var ct: Int? = null
    var alert: String? = null
    var colormode: String? = null
    var mode: String? = null
    var reachable: Boolean? = null
    // Starts with all bits set; each branch below clears bit i for option index i, so leftover
    // bits in 0..10 name the keys the JSON left out.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key replaces the earlier value and leaves the mask unchanged.
      when (reader.selectName(options)) {
        0 -> {
            on = nullableBooleanAdapter.fromJson(reader)
            mask = mask and 0xfffffffe.toInt()
        }

        1 -> {
            bri = nullableIntAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
        }

        2 -> {
            hue = nullableIntAdapter.fromJson(reader)
            mask = mask and 0xfffffffb.toInt()
        }

        3 -> {
            sat = nullableIntAdapter.fromJson(reader)
            mask = mask and 0xfffffff7.toInt()
        }

        4 -> {
            effect = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffffef.toInt()
        }

        5 -> {
            xy = nullableListOfFloatAdapter.fromJson(reader)
            mask = mask and 0xffffffdf.toInt()
        }

        6 -> {
            ct = nullableIntAdapter.fromJson(reader)
            mask = mask and 0xffffffbf.toInt()
        }

        7 -> {
            alert = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffff7f.toInt()
        }

        8 -> {
            colormode = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffeff.toInt()
        }

        9 -> {
            mode = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffdff.toInt()
        }

        10 -> {
            reachable = nullableBooleanAdapter.fromJson(reader)
            mask = mask and 0xfffffbff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips both the unknown name and its whole value, however deeply nested, to keep the
          // reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"on":true,"bri":254} clears bits 0 and 1, giving 0xfffffffc; that is not
    // 0xfffff800, so the defaults constructor runs and the other nine properties get their null
    // defaults.
    if (mask == 0xfffff800.toInt()) {
      return HueLightState(
          on = on,
          bri = bri,
          hue = hue,
          sat = sat,
          effect = effect,
          xy = xy,
          ct = ct,
          alert = alert,
          colormode = colormode,
          mode = mode,
          reachable = reachable
      )
    } else {
      // The nullable Boolean and Int parameters use boxed types, and List appears raw because
      // generic arguments are erased; the extra Int carries the mask.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<HueLightState> =
          this.constructorRef ?:
          (HueLightState::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, List::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
          )
      // The final null fills the marker parameter.
      return localConstructor.newInstance(
          on,
          bri,
          hue,
          sat,
          effect,
          xy,
          ct,
          alert,
          colormode,
          mode,
          reachable,
          mask,
          null
      )
    }
  }

  /**
   * A null value throws instead of being written; every key is emitted, and null properties go to
   * the nested adapters as null.
   */
  override fun toJson(writer: JsonWriter, value_: HueLightState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("on")
    nullableBooleanAdapter.toJson(writer, value_.on)

    writer.name("bri")
    nullableIntAdapter.toJson(writer, value_.bri)

    writer.name("hue")
    nullableIntAdapter.toJson(writer, value_.hue)

    writer.name("sat")
    nullableIntAdapter.toJson(writer, value_.sat)

    writer.name("effect")
    nullableStringAdapter.toJson(writer, value_.effect)

    writer.name("xy")
    nullableListOfFloatAdapter.toJson(writer, value_.xy)

    writer.name("ct")
    nullableIntAdapter.toJson(writer, value_.ct)

    writer.name("alert")
    nullableStringAdapter.toJson(writer, value_.alert)

    writer.name("colormode")
    nullableStringAdapter.toJson(writer, value_.colormode)

    writer.name("mode")
    nullableStringAdapter.toJson(writer, value_.mode)

    writer.name("reachable")
    nullableBooleanAdapter.toJson(writer, value_.reachable)
    writer.endObject()
  }
}
