package teldeza;

import java.io.IOException;

/** The table read from zip entry "pd". */
public final class GroupTable {
    public void loadEntries(byte[] bytes) throws IOException {
        throw LocalizationDataFormat.unreadable("pd");
    }
}
