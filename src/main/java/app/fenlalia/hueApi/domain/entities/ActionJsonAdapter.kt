/*
 * Converts between JSON objects and Action values with Moshi. Sub-adapters are fetched once from
 * the Moshi instance when the adapter is built. fromJson matches each key to an index in the
 * options table and records in a bitmask which keys arrived. It then calls the constructor
 * directly when all nine keys arrived, or calls the defaults constructor reflectively when any is
 * missing. toJson writes the nine properties back in the same key order.
 */
package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Action>() {
  /**
   * Key order here fixes the index selectName returns, so the when branches and mask bits below
   * must stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "isOn", "bri", "hue", "sat", "effect", "xy", "ct", "alert", "colormode")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isOn")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "bri")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "effect")

  private val nullableListOfFloatAdapter: JsonAdapter<List<Float>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
      emptySet(), "xy")

  /**
   * Looked up on the first object that lacks some key, then reused; concurrent first calls may
   * each look it up, and whichever write lands last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Action>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("Action").append(')') }

  override fun fromJson(reader: JsonReader): Action {
    var isOn: Boolean? = false
    var bri: Int? = 0
    var hue: Int? = 0
    var sat: Int? = 0
    var effect: String? = null
    var xy: List<Float>? = null
    var ct: Int? = 0
    var alert: String? = null
    var colormode: String? = null
    // All bits start set, and each key read clears its own bit (isOn 0x1 up to colormode 0x100),
    // so a bit still set means that property was absent.
    var mask0 = -1
    reader.beginObject()
    // A key repeated in the object is read again and its later value overwrites the earlier one;
    // its bit is already cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isOn = booleanAdapter.fromJson(reader)
          // An explicit JSON null for a non-null primitive property fails here rather than falling
          // back to the default.
          if (isOn == null) {
            throw Util.unexpectedNull("isOn", "isOn", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          bri = intAdapter.fromJson(reader)
          if (bri == null) {
            throw Util.unexpectedNull("bri", "bri", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          hue = intAdapter.fromJson(reader)
          if (hue == null) {
            throw Util.unexpectedNull("hue", "hue", reader)
          }
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          sat = intAdapter.fromJson(reader)
          if (sat == null) {
            throw Util.unexpectedNull("sat", "sat", reader)
          }
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          effect = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          xy = nullableListOfFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          ct = intAdapter.fromJson(reader)
          if (ct == null) {
            throw Util.unexpectedNull("ct", "ct", reader)
          }
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          alert = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          colormode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
      }
    }
    reader.endObject()
    // Only when all nine low bits are cleared does the mask equal this value; reading just bri,
    // for example, leaves the mask at 0xfffffffd, so the reflective branch runs.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Action(
          isOn = isOn!!,
          bri = bri!!,
          hue = hue!!,
          sat = sat!!,
          effect = effect,
          xy = xy,
          ct = ct!!,
          alert = alert,
          colormode = colormode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor; it eliminates the need for
      // dealing with primitive types
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Action::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Set bits in the mask make the constructor use the declared defaults, so the start values
      // passed for absent properties are ignored; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          isOn,
          bri,
          hue,
          sat,
          effect,
          xy,
          ct,
          alert,
          colormode,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all nine keys once each, in options-table order, including properties that still hold
   * their default values.
   */
  override fun toJson(writer: JsonWriter, value_: Action?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isOn")
    booleanAdapter.toJson(writer, value_.isOn)
    writer.name("bri")
    intAdapter.toJson(writer, value_.bri)
    writer.name("hue")
    intAdapter.toJson(writer, value_.hue)
    writer.name("sat")
    intAdapter.toJson(writer, value_.sat)
    writer.name("effect")
    nullableStringAdapter.toJson(writer, value_.effect)
    writer.name("xy")
    nullableListOfFloatAdapter.toJson(writer, value_.xy)
    writer.name("ct")
    intAdapter.toJson(writer, value_.ct)
    writer.name("alert")
    nullableStringAdapter.toJson(writer, value_.alert)
    writer.name("colormode")
    nullableStringAdapter.toJson(writer, value_.colormode)
    writer.endObject()
  }
}
