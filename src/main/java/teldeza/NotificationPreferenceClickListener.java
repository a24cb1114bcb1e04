/*
 * Click listener for one preference that opens the notification groups screen of the given
 * fragment.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import androidx.preference.Preference;

import com.jalbenix.fenlalia.home.preferences.NotificationPreferencesFragment;

public final class NotificationPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final NotificationPreferencesFragment fragment;

    public NotificationPreferenceClickListener(NotificationPreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        int i = NotificationPreferencesFragment.REQUEST_CODE;
        // Throws if the listener was built with a null fragment, before anything is opened.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openNotificationGroups();
        // Returning true tells the preference framework the click is handled, so its default click
        // handling is skipped.
        return true;
    }
}
