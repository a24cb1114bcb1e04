/*
 * Converts a StopStreamingAction to and from a JSON object whose only recognised key is "stream".
 * Reading walks the object's names and decodes "stream" through a delegated EntertainmentStream
 * adapter. It skips every other name together with its value. The result is built with the
 * no-argument constructor and then given the decoded stream. Writing always emits the "stream" key
 * through that same delegated adapter.
 */
package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter as TypeToken
import com.squareup.moshi.internal.Util

class StopStreamingActionJsonAdapter(
    moshi: Moshi,
) : TypeToken<StopStreamingAction>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("stream")

    private val entertainmentStreamAdapter: TypeToken<EntertainmentStream> =
        moshi.adapter(
            EntertainmentStream::class.java,
            emptySet(),
            "stream"
        )

    override fun toString(): String = "GeneratedJsonAdapter(StopStreamingAction)"

    override fun fromJson(reader: JsonReader): StopStreamingAction {
        reader.beginObject()
        var stream: EntertainmentStream? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "stream" and -1 for any name not listed in options.
            when (reader.selectName(options)) {
                0 -> stream =
                    entertainmentStreamAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stream",
                        "stream",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StopStreamingAction().apply {
            // When the key was absent, the stream set by the constructor is kept.
            this.stream = stream ?: this.stream
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StopStreamingAction?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stream")
        entertainmentStreamAdapter.toJson(writer, value_.stream)
        writer.endObject()
    }
}
