/*
 * Wraps the app's default SharedPreferences file with typed getters and putters and a few derived
 * values: a generated device name, a capped launch counter, and whole-day counts since the first
 * launch and the last review request. Keys are either string literals or string resources resolved
 * through the held Application. Timestamps are stored with putLong as epoch milliseconds, and
 * markFirstLaunch and markReviewRequested write the values that the two day-count methods read
 * back.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;

import com.jalbenix.fenlalia.R;
import kotlin.text.StringsKt;
import android.preference.PreferenceManager;

/**
 * The app's preferences (also named PrefManager in the code), backed by the default
 * SharedPreferences file. Every write uses apply(), which persists asynchronously and reports no
 * failure.
 */
public final class AppPreferences {

   /**
    * Opened once in the constructor; every read and write in the class goes through this one file.
    */
   public final SharedPreferences sharedPreferences;
   /**
    * Needed only to turn resource ids into preference keys for the sync, notification and
    * offline-mode settings.
    */
   public final Application application;

   public AppPreferences(Application context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.application = context;
      // Mode 0 is MODE_PRIVATE, and the name is the one
      // PreferenceManager.getDefaultSharedPreferences uses, so values written through that API are
      // visible here.
      this.sharedPreferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
   }

   public int getInt(String key, int defaultValue) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this.sharedPreferences.getInt(key, defaultValue);
   }

   public String getDeviceName() {
      String key = "deviceName";
      Intrinsics.checkNotNullParameter(key, "key");
      // The null default separates a missing name from a stored one, which the blank check below
      // depends on.
      String name = this.sharedPreferences.getString(key, null);
      // When no non-blank name is stored, builds "FenlaLia#" plus the device model with '#'
      // replaced by '-', and stores at most 40 characters of it.
      if (name == null || StringsKt.isBlank(name)) {
         String model = Build.MODEL;
         Intrinsics.checkNotNull(model);
         name = StringsKt.replace(model, "#", "-", false);
         String value = "FenlaLia#" + name;
         name = StringsKt.take(value, 40);
         this.putString(key, name);
      }
      // Generated names begin with "FenlaLia#" and skip this step; a stored name that starts with
      // '#' has every '#' replaced and is saved again, e.g. "#a#b" becomes "-a-b".
      if (StringsKt.startsWith(name, "#", false)) {
         name = StringsKt.replace(name, "#", "-", false);
         this.putString(key, name);
      }
      return name;
   }

   public boolean getBoolean(String key, boolean defaultValue) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this.sharedPreferences.getBoolean(key, defaultValue);
   }

   /**
    * With no stored timestamp the default is the current time, so the result is 0; a stored time
    * in the future also gives 0 through the guard below.
    */
   public int daysSinceLastReviewRequest() {
      long now = System.currentTimeMillis();
      long lastRequestedReview = this.sharedPreferences.getLong("lastRequestedReview", now);
      long diffMs = now - lastRequestedReview;
      if (diffMs <= 0L) {
         return 0;
      }
      // The divisor is 86,400,000 ms and the division truncates, e.g. 36 hours (129,600,000 ms)
      // gives 1 day.
      long diffDays = diffMs / (1000 * 60 * 60 * 24);
      return (int) diffDays;
   }

   public void putInt(String key, int value) {
      Intrinsics.checkNotNullParameter(key, "key");
      SharedPreferences preferences = this.sharedPreferences;
      Intrinsics.checkNotNullExpressionValue(preferences, "sharedPreferences");
      SharedPreferences.Editor editor = preferences.edit();
      Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
      editor.putInt(key, value);
      editor.apply();
   }

   /**
    * Reads true until setFirstLaunch(false) has stored a value.
    */
   public boolean isFirstLaunch() {
      return this.sharedPreferences.getBoolean("isFirstLaunch", true);
   }

   public int getLaunchCount() {
      return this.sharedPreferences.getInt("launchCount", 0);
   }

   public boolean isNotificationSyncGroupsLights() {
      String key = this.application.getString(R.string.notificationSyncGroupsLights);
      Intrinsics.checkNotNullExpressionValue(key, "context.getString(R.string.notificationSyncGroupsLights)");
      return this.getBoolean(key, false);
   }

   /**
    * Falls back to 10 when nothing is stored under the resource key.
    */
   public int getSyncDelay() {
      String key = this.application.getString(R.string.sync_delay_key);
      Intrinsics.checkNotNullExpressionValue(key, "context.getString(R.string.sync_delay_key)");
      return this.getInt(key, 10);
   }

   public boolean isOfflineMode() {
      String key = this.application.getString(R.string.offlineMode);
      return this.sharedPreferences.getBoolean(key, false);
   }

   /**
    * Stores the current epoch milliseconds, which daysSinceLastReviewRequest counts from.
    */
   public void markReviewRequested() {
      long value = System.currentTimeMillis();
      this.putLong("lastRequestedReview", value);
   }

   public int getIntOrZero(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      int defaultValue = 0;
      return this.sharedPreferences.getInt(key, defaultValue);
   }

   /** The number of actions the user has taken, one of the review prompt's thresholds (ReviewPrompter). */
   public int getActionCount() {
      return this.getIntOrZero("actionCount");
   }

   public boolean getBooleanOrFalse(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      boolean defaultValue = false;
      return this.sharedPreferences.getBoolean(key, defaultValue);
   }

   /**
    * The counter stops at 100: at 99 it is written as 100, and from then on no write happens.
    */
   public void incrementLaunchCount() {
      int maxLaunches = 100;
      int counter = this.sharedPreferences.getInt("launchCount", 0);
      if (counter < maxLaunches) {
         this.putInt("launchCount", ++counter);
      }
   }

   public void putBoolean(String key, Boolean value) {
      Intrinsics.checkNotNullParameter(key, "key");
      SharedPreferences preferences = this.sharedPreferences;
      Intrinsics.checkNotNullExpressionValue(preferences, "sharedPreferences");
      SharedPreferences.Editor editor = preferences.edit();
      Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
      // A null value throws NullPointerException here, after edit() but before anything is put or
      // applied.
      Intrinsics.checkNotNull(value);
      editor.putBoolean(key, value);
      editor.apply();
   }

   public void setFirstLaunch(boolean isFirst) {
      String key = "isFirstLaunch";
      SharedPreferences preferences = this.sharedPreferences;
      Intrinsics.checkNotNullExpressionValue(preferences, "sharedPreferences");
      SharedPreferences.Editor editor = preferences.edit();
      Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
      editor.putBoolean(key, isFirst);
      editor.apply();
   }

   /**
    * A stored value of 0 counts as unset, so only the first call writes a time and
    * daysSinceFirstLaunch measures from that earliest call.
    */
   public void markFirstLaunch() {
      String key = "firstLaunch";
      if (this.sharedPreferences.getLong(key, 0L) != 0L) {
         return;
      }
      this.putLong(key, System.currentTimeMillis());
   }

   public int getSyncDelayNotification() {
      String key = this.application.getString(R.string.sync_delay_notification_key);
      Intrinsics.checkNotNullExpressionValue(key, "context.getString(R.string.sync_delay_notification_key)");
      return this.getInt(key, 10);
   }

   /**
    * Same arithmetic as daysSinceLastReviewRequest: 0 when nothing has been recorded or the time
    * lies ahead, otherwise whole days, truncated.
    */
   public int daysSinceFirstLaunch() {
      long now = System.currentTimeMillis();
      long firstLaunch = this.sharedPreferences.getLong("firstLaunch", now);
      long diffMs = now - firstLaunch;
      if (diffMs <= 0L) {
         return 0;
      }
      long diffDays = diffMs / (1000 * 60 * 60 * 24);
      return (int) diffDays;
   }

   /**
    * Returns null when the key is absent.
    */
   public String getString(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this.sharedPreferences.getString(key, null);
   }

   public void putLong(String key, long value) {
      Intrinsics.checkNotNullParameter(key, "key");
      SharedPreferences preferences = this.sharedPreferences;
      Intrinsics.checkNotNullExpressionValue(preferences, "sharedPreferences");
      SharedPreferences.Editor editor = preferences.edit();
      Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
      editor.putLong(key, value);
      editor.apply();
   }

   public void putString(String key, String string) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(string, "string");
      SharedPreferences preferences = this.sharedPreferences;
      Intrinsics.checkNotNullExpressionValue(preferences, "sharedPreferences");
      SharedPreferences.Editor editor = preferences.edit();
      Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
      editor.putString(key, string);
      editor.apply();
   }
}
