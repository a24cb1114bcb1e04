/*
 * Converts Hue light JSON objects to and from HueLight, passing each nested object or string
 * property to an adapter taken from the Moshi instance at construction. fromJson walks the
 * object's keys once and matches each against options by index. It stores the value and clears the
 * bit for that index in a local mask, and it skips unknown keys. Once the object closes, the mask
 * picks between the plain constructor, used when all eleven keys were seen, and a reflective
 * constructor that lets HueLight fill in defaults for missing keys; that constructor is looked up
 * once and cached. toJson writes all eleven keys in the same fixed order.
 */
package app.fenlalia.hueApi.domain.entities.light

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HueLightJsonAdapter(moshi: Moshi) : JsonAdapter<HueLight>() {
  /**
   * The index of each name here is what selectName returns, and it is also the mask bit cleared in
   * fromJson, so this order must match the when branches and the constructor arguments; for
   * example, swversion is index 10 and clears bit 10.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("state", "swupdate", "type", "name", "modelid", "manufacturername",
        "productname", "capabilities", "config", "uniqueid", "swversion")

  private val nullableHueLightStateAdapter: JsonAdapter<HueLightState?> =
      moshi.adapter(HueLightState::class.java, emptySet(), "state")

  private val nullableSwupdateAdapter: JsonAdapter<Swupdate?> =
      moshi.adapter(Swupdate::class.java, emptySet(), "swupdate")

  /**
   * One String adapter serves all seven string properties: type, name, modelid, manufacturername,
   * productname, uniqueid and swversion.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableCapabilitiesAdapter: JsonAdapter<Capabilities?> =
      moshi.adapter(Capabilities::class.java, emptySet(), "capabilities")

  private val nullableConfigAdapter: JsonAdapter<Config?> =
      moshi.adapter(Config::class.java, emptySet(), "config")

  /**
   * Caches the defaults constructor found on the first partial parse; it is volatile so other
   * threads see the stored reference, and concurrent first calls may each look it up with the same
   * result.
   */
  @Volatile
  private var constructorRef: Constructor<HueLight>? = null

  override fun toString(): String = "GeneratedJsonAdapter(HueLight)"

  override fun fromJson(reader: JsonReader): HueLight {
    var state: HueLightState? = null
    var swupdate: Swupdate? = null
    var type: String? = null
    var name: String? = null
    var modelid: String? = null
    var manufacturername: String? = null
    var productname: String? = null
    var capabilities: Capabilities? = null
    var config: Config? = null
    var uniqueid: String? = null
    var swversion: String? = null
    // All bits start set, and each recognised key clears the bit at its option index, so a bit
    // still set after the loop marks a property absent from the JSON. A key given as JSON null
    // still clears its bit, so null is passed instead of the default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; its bit is already cleared, so the mask stays
      // the same.
      when (reader.selectName(options)) {
        0 -> {
            state = nullableHueLightStateAdapter.fromJson(reader)
            mask = mask and 0xfffffffe.toInt()
        }

        1 -> {
            swupdate = nullableSwupdateAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
        }

        2 -> {
            type = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffffb.toInt()
        }

        3 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffff7.toInt()
        }

        4 -> {
            modelid = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffffef.toInt()
        }

        5 -> {
            manufacturername = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffffdf.toInt()
        }

        6 -> {
            productname = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xffffffbf.toInt()
        }

        7 -> {
            capabilities = nullableCapabilitiesAdapter.fromJson(reader)
            mask = mask and 0xffffff7f.toInt()
        }

        8 -> {
            config = nullableConfigAdapter.fromJson(reader)
            mask = mask and 0xfffffeff.toInt()
        }

        9 -> {
            uniqueid = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffdff.toInt()
        }

        10 -> {
            swversion = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffbff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName leaves the value pending; skipValue consumes it, nested objects or arrays
          // included, so the next hasNext sees a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has bits 0 to 10 clear, meaning all eleven keys were seen. Example: with only
    // state and name present, -1 loses bits 0 and 3 to give 0xfffffff6, which fails this test and
    // takes the reflective path.
    if (mask == 0xfffff800.toInt()) {
      return HueLight(
          state = state,
          swupdate = swupdate,
          type = type,
          name = name,
          modelid = modelid,
          manufacturername = manufacturername,
          productname = productname,
          capabilities = capabilities,
          config = config,
          uniqueid = uniqueid,
          swversion = swversion
      )
    } else {
      // The signature is the eleven properties in declaration order plus an Int mask and the
      // marker type; Kotlin emits such a constructor for constructors with default values, and it
      // substitutes the default for each parameter whose mask bit is set.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<HueLight> = this.constructorRef ?:
          (HueLight::class.java.getDeclaredConstructor(HueLightState::class.java, Swupdate::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Capabilities::class.java, Config::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
      // The trailing null fills the marker parameter, which only distinguishes this signature from
      // the others.
      return localConstructor.newInstance(
          state,
          swupdate,
          type,
          name,
          modelid,
          manufacturername,
          productname,
          capabilities,
          config,
          uniqueid,
          swversion,
          mask,
          null
      )
    }
  }

  /**
   * A null HueLight throws instead of being written as JSON null. Null properties are handed to
   * the nested adapters as null, so whether their keys appear depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: HueLight?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("state")
    nullableHueLightStateAdapter.toJson(writer, value_.state)

    writer.name("swupdate")
    nullableSwupdateAdapter.toJson(writer, value_.swupdate)

    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("modelid")
    nullableStringAdapter.toJson(writer, value_.modelid)

    writer.name("manufacturername")
    nullableStringAdapter.toJson(writer, value_.manufacturername)

    writer.name("productname")
    nullableStringAdapter.toJson(writer, value_.productname)

    writer.name("capabilities")
    nullableCapabilitiesAdapter.toJson(writer, value_.capabilities)

    writer.name("config")
    nullableConfigAdapter.toJson(writer, value_.config)

    writer.name("uniqueid")
    nullableStringAdapter.toJson(writer, value_.uniqueid)

    writer.name("swversion")
    nullableStringAdapter.toJson(writer, value_.swversion)
    writer.endObject()
  }
}
