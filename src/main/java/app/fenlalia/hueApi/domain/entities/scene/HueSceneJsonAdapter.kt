/*
 * Turns a scene JSON object into a HueScene and back, handing each field to a nested adapter taken
 * from the Moshi instance once, at construction. fromJson walks the object's keys, matches them
 * against a fixed option list, and records in a bit mask which of the thirteen fields appeared.
 * When every field appeared it calls the constructor directly. Otherwise it reflects on the
 * constructor that also takes the mask and a marker, so absent parameters fall back to their
 * declared defaults, and it caches that constructor for later reads. toJson writes all thirteen
 * keys in a fixed order.
 */
package app.fenlalia.hueApi.domain.entities.scene

import app.fenlalia.hueApi.domain.entities.light.HueLightState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HueSceneJsonAdapter(moshi: Moshi) : JsonAdapter<HueScene>() {
    /**
     * The key order here fixes the index that selectName returns, so the when branches 0 to 12 in
     * fromJson must keep the same order. The wire keys are lowercase, such as "appdata" and
     * "lightstates".
     */
    private val options = JsonReader.Options.of(
        "name", "type", "group", "lights", "owner", "recycle", "locked", "appdata",
        "picture", "lastupdated", "version", "lightstates", "storelightstate"
    )

    /**
     * This string adapter serves name, type, group, owner, picture and lastupdated. The last
     * argument only labels the adapter and does not choose which key is read.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "lights")
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "recycle")
    private val nullableAppDataAdapter = moshi.adapter<AppData?>(AppData::class.java, emptySet(), "appData")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "version")
    private val nullableMapOfStringHueLightStateAdapter = moshi.adapter<Map<String, HueLightState>?>(Types.newParameterizedType(Map::class.java, String::class.java, HueLightState::class.java), emptySet(), "lightStates")

    /**
     * Looked up on the first read that lacks a field, then reused. Two threads may both look it
     * up, and either result is a usable constructor.
     */
    @Volatile
    private var constructorRef: Constructor<HueScene>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HueScene)"

    override fun fromJson(reader: JsonReader): HueScene {
        var name: String? = null
        var type: String? = null
        var group: String? = null
        var lights: List<String>? = null
        var owner: String? = null
        var recycle: Boolean? = null
        var locked: Boolean? = null
        var appData: AppData? = null
        var picture: String? = null
        var lastupdated: String? = null
        var version: Int? = null
        var lightStates: Map<String, HueLightState>? = null
        var storeLightState: Boolean? = null
        // Starts with every bit set, one bit per field in options order: bit 0 is name and bit 12
        // is storelightstate. A bit that is still set means that key was absent.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here still clears the bit, so the field becomes null instead of
                    // taking its default. A repeated key overwrites the earlier value.
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    group = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    lights = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    owner = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    recycle = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    locked = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    appData = nullableAppDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    picture = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    lastupdated = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    version = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    lightStates = nullableMapOfStringHueLightStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    storeLightState = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // Keys not in options are dropped together with their value, so extra fields
                    // in the payload do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field was read: call the constructor directly
        if (mask0 == -8192) {
            // -8192 is -1 with its low 13 bits cleared, the state after every key was seen. If
            // only name and lights arrived, mask0 is -1 with bits 0 and 3 cleared, which is -10,
            // so the reflective path below is taken instead.
            return HueScene(
                name = name, type = type, group = group, lights = lights, owner = owner,
                recycle = recycle, locked = locked, appData = appData, picture = picture,
                lastupdated = lastupdated, version = version, lightStates = lightStates,
                storeLightState = storeLightState
            )
        }
        // Some fields were missing: use the synthetic constructor so their defaults apply
        val localConstructor: Constructor<HueScene> = this.constructorRef
            ?: HueScene::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, List::class.java,
                String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                AppData::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                Map::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // After the thirteen fields come the mask, whose set bits tell the Kotlin default-argument
        // constructor which parameters to replace with defaults, and a null marker. An exception
        // thrown inside the constructor reaches the caller wrapped in InvocationTargetException.
        return localConstructor.newInstance(
            name, type, group, lights, owner, recycle, locked, appData, picture,
            lastupdated, version, lightStates, storeLightState, mask0, null
        )
    }

    /**
     * A null scene is rejected, but null field values are passed on to the field adapters. Keys
     * are written in options order, with the same lowercase names that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: HueScene?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("group")
        nullableStringAdapter.toJson(writer, value_.group)
        writer.name("lights")
        nullableListOfStringAdapter.toJson(writer, value_.lights)
        writer.name("owner")
        nullableStringAdapter.toJson(writer, value_.owner)
        writer.name("recycle")
        nullableBooleanAdapter.toJson(writer, value_.recycle)
        writer.name("locked")
        nullableBooleanAdapter.toJson(writer, value_.locked)
        writer.name("appdata")
        nullableAppDataAdapter.toJson(writer, value_.appData)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, value_.picture)
        writer.name("lastupdated")
        nullableStringAdapter.toJson(writer, value_.lastupdated)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("lightstates")
        nullableMapOfStringHueLightStateAdapter.toJson(writer, value_.lightStates)
        writer.name("storelightstate")
        nullableBooleanAdapter.toJson(writer, value_.storeLightState)
        writer.endObject()
    }
}
