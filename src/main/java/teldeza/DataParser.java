package teldeza;

import java.io.IOException;

/** The table read from zip entry "ai". */
public final class DataParser {
    public final LocalazyLogger logger;

    public DataParser(LocalazyLogger logger) {
        this.logger = logger;
    }

    public void parse(byte[] bytes) throws IOException {
        throw LocalizationDataFormat.unreadable("ai");
    }
}
