/*
 * Converts GroupPowerState to and from JSON with Moshi, reading and writing the all_on and any_on
 * keys through one shared boolean adapter. fromJson records in a bitmask which keys appeared. If
 * both appeared, it calls the primary constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection and caches it in a volatile field so later reads skip the lookup.
 * toJson always writes both keys.
 */
package app.fenlalia.hueApi.domain.entities.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GroupPowerStateJsonAdapter(moshi: Moshi) : JsonAdapter<GroupPowerState>() {
  /**
   * Order matters: selectName returns 0 for all_on and 1 for any_on, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("all_on", "any_on")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isAllOn")

  @Volatile
  private var constructorRef: Constructor<GroupPowerState>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GroupPowerState)"

  override fun fromJson(reader: JsonReader): GroupPowerState {
    var isAllOn: Boolean? = false
    var isAnyOn: Boolean? = false
    // Every bit starts set; clearing bit 0 or bit 1 marks all_on or any_on as read, and a JSON
    // null for either key throws instead.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // isAllOn
          isAllOn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAllOn", "all_on",
              reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // isAnyOn
          isAnyOn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAnyOn", "any_on",
              reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields were read: no defaults needed
    if (mask0 == 0xfffffffc.toInt()) {
      return GroupPowerState(
          isAllOn = isAllOn!!,
          isAnyOn = isAnyOn!!
      )
    }
    val localConstructorRef = constructorRef
    // Set bits in the mask tell the synthetic constructor which parameters to replace with their
    // declared defaults.
    return (localConstructorRef ?: GroupPowerState::class.java.getDeclaredConstructor(java.lang.Boolean.TYPE,
        java.lang.Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it }).newInstance(isAllOn, isAnyOn, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GroupPowerState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("all_on")
    booleanAdapter.toJson(writer, value_.isAllOn)
    writer.name("any_on")
    booleanAdapter.toJson(writer, value_.isAnyOn)
    writer.endObject()
  }
}
