package teldeza;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * Persists fetch backoff state in shared preferences.
 */
public class FetchBackoffStore {

  public static final Date UNSET_TIME = new Date(-1L);
  public static final Date UNSET_BACKOFF_END = new Date(-1L);

  public final SharedPreferences prefs;

  public final Object lock;
  public final Object backoffLock;

  public FetchBackoffStore(SharedPreferences prefs) {
    this.prefs = prefs;
    lock = new Object();
    backoffLock = new Object();
  }

  public static class BackoffState {
    public int failedFetches;
    public Date backoffEndTime;

    public BackoffState(int failedFetches, Date backoffEndTime) {
      this.failedFetches = failedFetches;
      this.backoffEndTime = backoffEndTime;
    }
  }

  /**
   * Reads the current backoff state. Missing values resolve to 0 failed fetches and a backoff
   * end time of -1 ms.
   */
  public BackoffState readBackoffState() {
  // Reads under the same lock as saveBackoff, so the count and the end time always come from the
  // same save.
  synchronized (backoffLock) {
    int failedFetches = prefs.getInt("num_failed_fetches", 0);
    // The -1 default gives the same millisecond value as UNSET_BACKOFF_END.
    Date backoffEndTime = new Date(prefs.getLong("backoff_end_time_in_millis", -1L));

    return new BackoffState(failedFetches, backoffEndTime);
  }
  }

  /**
   * Persists the backoff state.
   */
  public void saveBackoff(int failedFetches, Date backoffEndTime) {
  synchronized (backoffLock) {
    // backoffEndTime must be non-null; apply() updates the preferences at once and writes them to
    // disk in the background.
    prefs
        .edit()
        .putInt("num_failed_fetches", failedFetches)
        .putLong("backoff_end_time_in_millis", backoffEndTime.getTime())
        .apply();
  }
  }

}
