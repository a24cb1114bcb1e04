package teldeza

import okhttp3.Headers
import okhttp3.internal.Internal
import okio.BufferedSource
import java.io.EOFException

class HeaderReader(private val source: BufferedSource) {
    // Number of header characters that may still be read
    private var headerLimit = 262144L

    /** Reads headers. */
    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        // parse the result headers until the first blank line
        val result = Headers.Builder()
        var line: String
        // A blank line ends the headers. Since the loop only runs on non-empty lines, line[0]
        // below always exists.
        while (readLine().also { line = it }.length != 0) {
            // The search starts at index 1, so a colon in the first position is never taken as the
            // name separator. Such lines go to the next branch instead.
            val index = line.indexOf(':', 1)
            if (index != -1) {
                Internal.instance.addLenient(result, line.substring(0, index), line.substring(index + 1))
            } else if (line[0] == ':') {
                // The value follows the leading colon.
                Internal.instance.addLenient(result, "", line.substring(1)) // Empty header name.
            } else {
                Internal.instance.addLenient(result, "", line) // No header name.
            }
        }
        return result.build()
    }

    @Throws(EOFException::class)
    fun readLine(): String {
        val line = source.readUtf8LineStrict(headerLimit)
        // The limit is a budget shared by every line read through this reader, not a limit per
        // line.
        headerLimit -= line.length.toLong()
        return line
    }
}
