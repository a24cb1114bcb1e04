/*
 * Logs info and warnings under the Localazy tag, but only while
 * LocalizationManager.developerAppFound is true; otherwise nothing is logged.
 */
package teldeza;

import android.util.Log;

public final class LocalazyLogger {
    public final void info(String str) {
        if (LocalizationManager.developerAppFound) {
            Log.i("Localazy", str);
        }
    }

    public final void warn(String msg, Throwable th) {
        if (LocalizationManager.developerAppFound) {
            Log.w("Localazy", msg, th);
        }
    }
}
