package teldeza;

import java.io.IOException;

/**
 * The binary tables inside the data zip (entries lm, pd, ai, pfk and the per-locale ones) are in
 * the localization service's own format, which nothing in this project describes: no sample, no
 * bundled asset, and the SDK is not served. This copy therefore reads none of them; a data file
 * that holds them is refused as unreadable, and every lookup falls back to the app's resources.
 */
final class LocalizationDataFormat {
    private LocalizationDataFormat() {
    }

    static IOException unreadable(String table) {
        return new IOException("The " + table + " table of the localization data is not readable by this copy.");
    }
}
