/*
 * Converts GroupState to and from JSON objects keyed by the Hue names such as "bri_inc", handing
 * each value to one shared Moshi adapter per value type. fromJson reads keys in any order into
 * locals and records in a bitmask which of the fifteen keys appeared. It then builds GroupState
 * either directly or through Kotlin's default-arguments constructor, so absent keys keep the class
 * defaults. toJson writes all fifteen keys in a fixed order. The reflective constructor is looked
 * up on first need and cached for later calls.
 */
package app.fenlalia.hueApi.domain.entities.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * The Moshi instance must supply adapters for Boolean, Int, String and List<Float>; each is
 * requested once here and reused on every call.
 */
class GroupStateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupState>() {
    /**
     * Holds the defaults constructor once fromJson finds it; volatile so a value stored by one
     * thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GroupState>? = null

    /**
     * Each name's position is the index selectName returns, so it must match both the when
     * branches in fromJson and the bit cleared in mask0, e.g. "ct" is index 5 and bit 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("on", "bri", "hue", "sat", "xy", "ct", "alert", "effect", "transitionTime", "bri_inc", "sat_inc", "hue_inc", "ct_inc", "xy_inc", "scene")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "on")

    /**
     * One adapter serves all ten Int? properties; the name argument only labels a property for
     * Moshi's error reporting.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "bri")

    private val nullableListOfFloatAdapter: JsonAdapter<List<Float>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType), emptySet(), "xy")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "alert")

    override fun toString(): String = "GeneratedJsonAdapter(GroupState)"

    override fun fromJson(reader: JsonReader): GroupState {
        reader.beginObject()
        // Each bit that is cleared marks a field that was present in the JSON
        var mask0 = -1
        // Locals start null, so a key sent as JSON null and a missing key hold the same value
        // here; only mask0 tells the two apart.
        var on: Boolean? = null
        var bri: Int? = null
        var hue: Int? = null
        var sat: Int? = null
        var xy: List<Float>? = null
        var ct: Int? = null
        var alert: String? = null
        var effect: String? = null
        var transitionTime: Int? = null
        var briInc: Int? = null
        var satInc: Int? = null
        var hueInc: Int? = null
        var ctInc: Int? = null
        var xyInc: Int? = null
        var scene: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unrecognised key, so both the
                    // name and its value must be skipped to keep the reader on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null still clears its bit, so that explicit null
                    // replaces the class default rather than being treated as missing.
                    on = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    bri = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    hue = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    sat = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    xy = nullableListOfFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    ct = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    alert = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    effect = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    transitionTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    briInc = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    satInc = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    hueInc = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    ctInc = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    xyInc = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    scene = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff8000 is -1 with its low fifteen bits cleared, one bit per entry in options, so
        // equality means every key appeared; a repeated key just overwrites its local.
        if (mask0 == 0xffff8000.toInt()) {
            // Every field was present, so the primary constructor is called directly
            return GroupState(
                on = on,
                bri = bri,
                hue = hue,
                sat = sat,
                xy = xy,
                ct = ct,
                alert = alert,
                effect = effect,
                transitionTime = transitionTime,
                briInc = briInc,
                satInc = satInc,
                hueInc = hueInc,
                ctInc = ctInc,
                xyInc = xyInc,
                scene = scene,
            )
        }
        // Missing fields take GroupState's defaults through its synthetic defaults constructor
        val localConstructor: Constructor<GroupState> = this.constructorRef
            ?: GroupState::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The defaults constructor treats each set bit as "use the default": with only "on" and
        // "bri" read, mask0 is 0xfffffffc, so the other thirteen parameters take GroupState's
        // defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            on,
            bri,
            hue,
            sat,
            xy,
            ct,
            alert,
            effect,
            transitionTime,
            briInc,
            satInc,
            hueInc,
            ctInc,
            xyInc,
            scene,
            mask0,
            null,
        )
    }

    /**
     * Writes every property in options order under its JSON key; whether a null property is
     * written as null or dropped is decided by the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: GroupState?,
    ) {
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
        writer.name("xy")
        nullableListOfFloatAdapter.toJson(writer, value_.xy)
        writer.name("ct")
        nullableIntAdapter.toJson(writer, value_.ct)
        writer.name("alert")
        nullableStringAdapter.toJson(writer, value_.alert)
        writer.name("effect")
        nullableStringAdapter.toJson(writer, value_.effect)
        writer.name("transitionTime")
        nullableIntAdapter.toJson(writer, value_.transitionTime)
        writer.name("bri_inc")
        nullableIntAdapter.toJson(writer, value_.briInc)
        writer.name("sat_inc")
        nullableIntAdapter.toJson(writer, value_.satInc)
        writer.name("hue_inc")
        nullableIntAdapter.toJson(writer, value_.hueInc)
        writer.name("ct_inc")
        nullableIntAdapter.toJson(writer, value_.ctInc)
        writer.name("xy_inc")
        nullableIntAdapter.toJson(writer, value_.xyInc)
        writer.name("scene")
        nullableStringAdapter.toJson(writer, value_.scene)
        writer.endObject()
    }
}
