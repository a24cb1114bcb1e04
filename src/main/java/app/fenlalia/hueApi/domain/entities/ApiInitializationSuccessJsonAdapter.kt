/*
 * Reads and writes ApiInitializationSuccess as a JSON object with a single username key, using
 * Moshi's streaming reader and writer. fromJson builds the object through its no-argument
 * constructor and then assigns username only when the key appeared. toJson always writes the key
 * and refuses a null value.
 */
package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiInitializationSuccessJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiInitializationSuccess>() {
    private val options: JsonReader.Options = JsonReader.Options.of("username")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java,
            emptySet(), "username")

    override fun toString(): String = "GeneratedJsonAdapter(${"ApiInitializationSuccess"})"

    public override fun fromJson(reader: JsonReader): ApiInitializationSuccess {
        var username: String? = null
        // Separates an absent key from an explicit JSON null: {"username": null} sets the property
        // to null, while {} leaves whatever the constructor gave it.
        var username_set: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // username
                    username = nullableStringAdapter.fromJson(reader)
                    username_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiInitializationSuccess().let { 
            it.username = if (username_set) username else it.username
            it
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ApiInitializationSuccess?) {
        if (value_ == null) {
            // Nullable values must go through nullSafe(), which handles null before this adapter
            // runs.
            throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values."""
                    )
        }
        writer.beginObject()
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
