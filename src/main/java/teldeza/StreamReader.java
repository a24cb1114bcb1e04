package teldeza;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads the rest of a stream (one zip entry, for the data loader) into a byte array. */
public final class StreamReader {
    private StreamReader() {
    }

    public static byte[] read(InputStream input, boolean close) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        StreamUtils.copy(input, output, close, false);
        return output.toByteArray();
    }
}
