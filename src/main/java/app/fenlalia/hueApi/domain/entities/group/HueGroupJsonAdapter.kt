/*
 * Converts HueGroup objects to and from JSON objects with nine keys, passing each value to a
 * nullable adapter taken from the Moshi instance at construction. Reading walks the object once
 * and matches names against a fixed options table whose index order drives the when branches. It
 * records in an int bitmask which keys appeared. When all nine appeared, the public constructor is
 * called; otherwise a cached reflective constructor receives the mask so that absent properties
 * keep their declared defaults. Writing emits the same nine keys in the same order.
 */
package app.fenlalia.hueApi.domain.entities.group

import app.fenlalia.hueApi.domain.entities.Action
import app.fenlalia.hueApi.domain.entities.EntertainmentStream
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HueGroupJsonAdapter(moshi: Moshi) : JsonAdapter<HueGroup>() {
  /**
   * Index order here is the contract with fromJson: selectName returns 0 for "name" up to 8 for
   * "locations", and -1 for any other key. The JSON keys "state", "recycle" and "class" map to
   * powerState, isRecycle and roomClass.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "lights",
      "type", "state", "recycle", "class", "action", "stream", "locations")

  /**
   * Shared by name, type and class, since all three are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "lights")

  private val nullableGroupPowerStateAdapter: JsonAdapter<GroupPowerState?> =
      moshi.adapter(GroupPowerState::class.java, emptySet(), "powerState")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRecycle")

  private val nullableActionAdapter: JsonAdapter<Action?> =
      moshi.adapter(Action::class.java, emptySet(), "action")

  private val nullableEntertainmentStreamAdapter: JsonAdapter<EntertainmentStream?> =
      moshi.adapter(EntertainmentStream::class.java, emptySet(), "stream")

  private val nullableMapOfStringListOfDoubleAdapter: JsonAdapter<Map<String, List<Double>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          Types.newParameterizedType(List::class.java, Double::class.javaObjectType)),
          emptySet(), "locations")

  @Volatile
  private var constructorRef: Constructor<HueGroup>? = null

  override fun toString(): String = "GeneratedJsonAdapter(HueGroup)"

  override fun fromJson(reader: JsonReader): HueGroup {
    var name: String? = null
    var lights: List<String>? = null
    var type: String? = null
    var powerState: GroupPowerState? = null
    var isRecycle: Boolean? = null
    var roomClass: String? = null
    var action: Action? = null
    var stream: EntertainmentStream? = null
    var locations: Map<String, List<Double>>? = null
    // A cleared bit marks a property read from JSON; set bits let the defaults constructor fill in.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          lights = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          powerState = nullableGroupPowerStateAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          isRecycle = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          roomClass = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          action = nullableActionAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          stream = nullableEntertainmentStreamAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          locations = nullableMapOfStringListOfDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the reader
          // stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The nine bits 0x1 through 0x100 make 0x1FF, and -1 with all of them cleared is -512, so this
    // holds only when every key was present, even if some held JSON null.
    if (mask0 == -512) {
      return HueGroup(
          name = name,
          lights = lights,
          type = type,
          powerState = powerState,
          isRecycle = isRecycle,
          roomClass = roomClass,
          action = action,
          stream = stream,
          locations = locations
      )
    }
    // Example: JSON without "lights" and "stream" leaves bits 0x2 and 0x80 set, so mask0 is -382.
    // Kotlin's defaults constructor, given the nine values, the mask and a marker, then
    // substitutes declared defaults for those two properties.
    val localConstructor: Constructor<HueGroup> = this.constructorRef
        ?: HueGroup::class.java.getDeclaredConstructor(String::class.java, List::class.java,
            String::class.java, GroupPowerState::class.java, Boolean::class.javaObjectType,
            String::class.java, Action::class.java, EntertainmentStream::class.java,
            Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker parameter, which only sets this
    // constructor's signature apart.
    return localConstructor.newInstance(name, lights, type, powerState, isRecycle, roomClass,
        action, stream, locations, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: HueGroup?) {
    // A null group cannot be written directly; nullSafe() wraps the adapter to emit JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written in options order; a null value becomes JSON null or is dropped,
    // depending on the writer's serializeNulls setting.
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("lights")
    nullableListOfStringAdapter.toJson(writer, value_.lights)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("state")
    nullableGroupPowerStateAdapter.toJson(writer, value_.powerState)
    writer.name("recycle")
    nullableBooleanAdapter.toJson(writer, value_.isRecycle)
    writer.name("class")
    nullableStringAdapter.toJson(writer, value_.roomClass)
    writer.name("action")
    nullableActionAdapter.toJson(writer, value_.action)
    writer.name("stream")
    nullableEntertainmentStreamAdapter.toJson(writer, value_.stream)
    writer.name("locations")
    nullableMapOfStringListOfDoubleAdapter.toJson(writer, value_.locations)
    writer.endObject()
  }
}
