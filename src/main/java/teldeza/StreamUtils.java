package teldeza;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream helpers of the localization copy. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Copies everything from input to output, closing each stream when asked to. */
    public static void copy(InputStream input, OutputStream output, boolean closeInput, boolean closeOutput) throws IOException {
        try {
            byte[] buffer = new byte[LocalizationManager.bufferSize];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            output.flush();
        } finally {
            if (closeInput) {
                input.close();
            }
            if (closeOutput) {
                output.close();
            }
        }
    }
}
