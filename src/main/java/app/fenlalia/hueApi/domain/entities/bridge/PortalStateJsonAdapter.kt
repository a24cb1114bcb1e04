/*
 * Converts between JSON objects and PortalState. fromJson reads three non-null booleans and one
 * nullable string, and records in a bit mask which of the four keys appeared. When all four
 * appeared it calls the primary constructor; otherwise it calls the Kotlin defaults constructor,
 * found by reflection and cached in constructorRef. A JSON null for any boolean key stops parsing
 * with an exception that names both the property and the key. toJson always writes all four keys.
 */
package app.fenlalia.hueApi.domain.entities.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PortalStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PortalState>() {
    private val options: JsonReader.Options = JsonReader.Options.of("signedon", "incoming", "outgoing",
        "communication")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isSignedOn")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "communication")

    /**
     * Caches the defaults constructor; volatile so other threads see it, and a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PortalState>? = null
    override fun toString() = "GeneratedJsonAdapter(" + "PortalState" + ")"
    override fun fromJson(reader: JsonReader): PortalState {
        // The false start values are only placeholders: when a key is missing, its mask bit stays
        // set and the constructor uses the declared default instead of the value passed in.
        var isSignedOn: Boolean? = false
        var isIncoming: Boolean? = false
        var isOutgoing: Boolean? = false
        var communication: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isSignedOn = booleanAdapter.fromJson(reader)
                    // A JSON null cannot become a non-null Boolean, so parsing fails here with
                    // both the property name and the JSON key in the message.
                    if (isSignedOn == null) {
                        throw Util.unexpectedNull("isSignedOn", "signedon", reader)
                    } else {
                        mask0 = mask0 and 0x0001.inv()
                    }
                }
                1 -> {
                    isIncoming = booleanAdapter.fromJson(reader)
                    if (isIncoming == null) {
                        throw Util.unexpectedNull("isIncoming", "incoming", reader)
                    } else {
                        mask0 = mask0 and 0x0002.inv()
                    }
                }
                2 -> {
                    isOutgoing = booleanAdapter.fromJson(reader)
                    if (isOutgoing == null) {
                        throw Util.unexpectedNull("isOutgoing", "outgoing", reader)
                    } else {
                        mask0 = mask0 and 0x0004.inv()
                    }
                }
                3 -> {
                    communication = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"signedon":true} leaves mask0 at -2, so the defaults constructor keeps true
        // for isSignedOn and defaults the rest; all four keys give 0xfffffff0. The !! calls below
        // cannot fail, because a null read throws above.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PortalState(
                isSignedOn!!,
                isIncoming!!,
                isOutgoing!!,
                communication)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: PortalState::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
            localConstructor.newInstance(
                isSignedOn,
                isIncoming,
                isOutgoing,
                communication,
                mask0,
                null)
        }
    }

    /**
     * Writes the three flags as JSON booleans and communication through the nullable adapter, in
     * the same order as the options.
     */
    override fun toJson(writer: JsonWriter, value_: PortalState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signedon")
        booleanAdapter.toJson(writer, value_.isSignedOn)
        writer.name("incoming")
        booleanAdapter.toJson(writer, value_.isIncoming)
        writer.name("outgoing")
        booleanAdapter.toJson(writer, value_.isOutgoing)
        writer.name("communication")
        nullableStringAdapter.toJson(writer, value_.communication)
        writer.endObject()
    }
}
