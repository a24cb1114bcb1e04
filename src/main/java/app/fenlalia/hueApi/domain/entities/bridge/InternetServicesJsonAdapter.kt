/*
 * Converts between JSON objects and InternetServices, reading the four optional string keys
 * "internet", "remoteaccess", "time" and "swupdate". fromJson walks the object once, storing each
 * known key's value and clearing that key's bit in a mask. It then uses the mask to call either
 * the plain constructor or the Kotlin defaults constructor. The defaults constructor is found by
 * reflection once and cached in constructorRef for later calls. toJson writes all four keys back
 * in a fixed order.
 */
package app.fenlalia.hueApi.domain.entities.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InternetServicesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternetServices>() {
    /**
     * The order of these names fixes the index selectName returns, so the when branches and the
     * mask bits must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("internet", "remoteaccess", "time",
        "swupdate")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "internet")

    /**
     * Volatile so a constructor looked up by one thread is seen by the others; if two threads
     * race, the only cost is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InternetServices>? = null
    override fun toString() = "GeneratedJsonAdapter(" + "InternetServices" + ")"
    override fun fromJson(reader: JsonReader): InternetServices {
        var internet: String? = null
        var remoteAccess: String? = null
        var time: String? = null
        var swUpdate: String? = null
        // Starts with every bit set; each key read clears its own bit, so a bit still set means
        // that parameter takes its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    internet = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    remoteAccess = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    time = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> {
                    swUpdate = nullableStringAdapter.fromJson(reader)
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
        // Example: JSON holding only "internet" leaves mask0 at 0xfffffffe (-2), so the defaults
        // constructor fills in the other three; reading all four keys gives 0xfffffff0. An empty
        // object leaves the mask at -1.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            InternetServices(internet,
                remoteAccess,
                time, swUpdate)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            InternetServices::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
            localConstructor.newInstance(
                internet,
                remoteAccess,
                time, swUpdate, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InternetServices?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("internet")
        nullableStringAdapter.toJson(writer, value_.internet)
        writer.name("remoteaccess")
        nullableStringAdapter.toJson(writer, value_.remoteAccess)
        writer.name("time")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.name("swupdate")
        nullableStringAdapter.toJson(writer, value_.swUpdate)
        writer.endObject()
    }
}
