package teldeza

import java.io.Closeable

abstract class ResponseBody : Closeable {

    abstract fun contentType(): MediaType?

    abstract fun contentLength(): Long

    abstract fun source(): BufferedSource

    /**
     * A leading byte order mark overrides the declared charset, with UTF-8 as the fallback.
     */
    fun string(): String =
        source().use { source ->
            source.readString(source.readBomAsCharset(contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
        }

    override fun close() = source().closeQuietly()

    companion object
}
