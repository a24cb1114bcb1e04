/*
 * Kotlin no-argument function object that, when invoked, has the given BridgeStatusActivity open
 * the system Wi-Fi settings screen and returns Unit.
 */
package teldeza;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Intent;

import app.fenlalia.BridgeStatusActivity;
import kotlin.jvm.internal.Lambda;

public final class OpenWifiSettingsAction extends Lambda<Unit> implements Function0<Unit> {
    public OpenWifiSettingsAction(BridgeStatusActivity activity) {
        // The 0 passed to super declares the lambda's arity as zero arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        this.activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        return Unit.INSTANCE;
    }


    public final BridgeStatusActivity activity;
}
