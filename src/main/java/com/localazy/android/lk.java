/*
 * Turns a system locale change into a data refresh: each matching broadcast logs one line and
 * calls refresh(false) on the loader given at construction.
 */
package com.localazy.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import teldeza.LocalazyLogger;
import teldeza.LocalizedDataLoader;

/** The localization copy's receiver for ACTION_LOCALE_CHANGED: reloads the data for the new locales. */
public final class lk extends BroadcastReceiver {
    private final LocalizedDataLoader dataManager;
    private final LocalazyLogger logger;

    public lk(LocalizedDataLoader dataManager, LocalazyLogger logger) {
        this.dataManager = dataManager;
        this.logger = logger;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the constant side means a null action just fails the check; other actions
        // are ignored.
        if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            logger.info("Locale changed, reloading data.");
            dataManager.refresh(false);
        }
    }
}
