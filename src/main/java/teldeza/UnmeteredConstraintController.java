package teldeza;

import android.content.Context;

/**
 * A {@link WorkConstraintController} for tracking whether the device is in a connected
 * and unmetered connectivity state.
 */
public class UnmeteredConstraintController extends WorkConstraintController {

    public UnmeteredConstraintController(Context context, BackgroundExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpecEntry workSpec) {
        // Only work that requires an UNMETERED network is gated by this controller.
        return workSpec.constraints.requiredNetworkType == NetworkRequirement.UNMETERED;
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkStatus networkState = (NetworkStatus) value;
        // Work stays constrained while disconnected or on a metered network.
        return !networkState.isConnected || networkState.isMetered;
    }
}
