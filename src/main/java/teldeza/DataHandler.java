package teldeza;

import android.content.Context;

/**
 * Holds an update that came in while no data manager was at hand (updatePending) and runs it
 * against the current one when the next context is wrapped. Re-applying new texts to views that
 * are already on screen is not part of this copy.
 */
public final class DataHandler {
    public final LocalazyLogger logger;
    public LocalizedDataLoader dataManager;
    public boolean updatePending = false;

    public DataHandler(Context context, UiState config, PreferenceStore storage, DeviceInfo deviceInfo, LocalazyLogger logger, boolean receiverEnabled) {
        this.logger = logger;
    }

    /** Reloads the stored data into a fresh state. */
    public void runPendingUpdate() {
        updatePending = false;
        logger.info("Running pending update.");
        dataManager.refresh(true);
    }
}
