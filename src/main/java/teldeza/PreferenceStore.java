package teldeza;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The localization copy's own key-value store (etag, lastUpdate, dataSuffix, userId, forcedLocale)
 * and the downloaded data file files/localazy/localazy_<dataSuffix>.data.
 */
public final class PreferenceStore {
    public final Context context;
    public final LocalazyLogger logger;
    public final Object lock = new Object();
    private final SharedPreferences preferences;

    public PreferenceStore(Context context, LocalazyLogger logger) {
        this.context = context;
        this.logger = logger;
        this.preferences = context.getSharedPreferences("localazy", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /** A null value removes the key. */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Stores the earliest time, in ms, of the next update check: now plus the given interval. */
    public void setCheckInterval(long intervalMs) {
        putString("lastUpdate", String.valueOf(System.currentTimeMillis() + intervalMs));
    }

    /**
     * Writes the downloaded data to a new file, then, under the lock, points dataSuffix at it and
     * deletes the previous file, so readers see either the old or the new data whole.
     */
    public void saveStrings(InputStream input) throws IOException {
        File dir = new File(context.getFilesDir(), "localazy");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        String suffix = String.valueOf(System.currentTimeMillis());
        File file = new File(dir, "localazy_" + suffix + ".data");
        StreamUtils.copy(input, new FileOutputStream(file), false, true);
        synchronized (lock) {
            String previous = getString("dataSuffix");
            putString("dataSuffix", suffix);
            if (previous != null && !previous.equals(suffix)) {
                new File(dir, "localazy_" + previous + ".data").delete();
            }
        }
        logger.info("Strings saved to " + file);
    }
}
