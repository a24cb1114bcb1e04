/*
 * Bundles the application, its resources, a shared preferences store and a notification channel
 * factory into one immutable holder, so they travel as a single value; the constructor rejects
 * null for each of the four arguments before it assigns any field.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;

public final class AppEnvironment {
    public final Application application;
    public final Resources resources;
    public final SharedPreferences preferences;
    public final NotificationChannelFactory channelRegistration;

    public AppEnvironment(Application app, Resources resources, SharedPreferences mPrefs, NotificationChannelFactory channelRegistration) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(mPrefs, "mPrefs");
        Intrinsics.checkNotNullParameter(channelRegistration, "channelRegistration");
        this.application = app;
        this.resources = resources;
        this.preferences = mPrefs;
        this.channelRegistration = channelRegistration;
    }
}
