package teldeza;

/**
 * Told when a data load ends and when an update download fails. The app registers no listener
 * of its own, so the default callback only logs.
 */
public class LoadCallback {
    public void onLoadFinished(boolean reloaded, boolean success) {
        android.util.Log.d("Localazy", "Load finished (reloaded: " + reloaded + ", success: " + success + ")");
    }

    public void onError(int errorCode) {
        android.util.Log.w("Localazy", "Update failed with code " + errorCode);
    }
}
