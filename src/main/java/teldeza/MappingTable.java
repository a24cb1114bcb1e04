package teldeza;

import java.io.IOException;

/** The locale mapping table (zip entry "lm"), whose key of the base language the loader asks for. */
public final class MappingTable {
    public boolean loaded = false;
    public short baseLanguage = -1;

    public void load(byte[] bytes) throws IOException {
        throw LocalizationDataFormat.unreadable("mapping");
    }
}
