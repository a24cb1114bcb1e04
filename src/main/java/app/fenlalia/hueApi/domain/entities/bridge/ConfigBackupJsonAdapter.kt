/*
 * Reads and writes ConfigBackup as a JSON object with the keys "status" and "errorcode", skipping
 * any other key. While reading, a bit mask records which keys were seen. When both were seen, the
 * primary constructor is called. Otherwise a synthetic defaults constructor is looked up by
 * reflection, cached in constructorRef, and given the mask so that unread properties take their
 * declared defaults. Writing always emits both keys.
 */
package app.fenlalia.hueApi.domain.entities.bridge

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter as TypeToken
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigBackupJsonAdapter(
    moshi: Moshi,
) : TypeToken<ConfigBackup>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status", "errorcode"
        )

    private val nullableStringAdapter: TypeToken<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "status"
        )

    private val intAdapter: TypeToken<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "errorCode")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only repeats
     * the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigBackup>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ConfigBackup)"

    override fun fromJson(reader: JsonReader): ConfigBackup {
        var status: String? = null
        var errorCode: Int? = 0
        // each bit marks a property that was not read and keeps its default
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks status as read, even when its value was JSON null.
                    mask = mask and 1.inv()
                }

                1 -> {
                    errorCode = intAdapter.fromJson(reader)
                    if (errorCode == null) {
                        // A JSON null for errorcode is rejected because the property is a non-null
                        // Int.
                        throw Util.unexpectedNull("errorCode", "errorcode", reader)
                    }
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // all properties were read, so the primary constructor can be used
        if (mask == -4) {
            return ConfigBackup(
                status,
                errorCode!!
            )
        }
        val localConstructor = constructorRef ?: ConfigBackup::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
            status,
            errorCode,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ConfigBackup?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(
            writer,
            value_.status
        )
        writer.name("errorcode")
        intAdapter.toJson(
            writer,
            value_.errorCode
        )
        writer.endObject()
    }
}
