/*
 * Abstract response body: subclasses give the content type, length and source. string() decodes
 * the whole source as text, and close() closes that source without throwing.
 */
package teldeza

import okhttp3.MediaType
import okhttp3.internal.Util
import okio.BufferedSource
import java.io.Closeable

abstract class ResponseBody : Closeable {

    abstract fun contentType(): MediaType?

    abstract fun contentLength(): Long

    abstract fun source(): BufferedSource

    /**
     * A byte-order mark picks the charset first, then the declared charset, else UTF-8; use closes
     * the source afterwards.
     */
    fun string(): String =
        source().use { source ->
            source.readString(Util.bomAwareCharset(source, contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
        }

    override fun close() = Util.closeQuietly(source())

    companion object
}
