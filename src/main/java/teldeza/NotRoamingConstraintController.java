/*
 * Decides whether work that needs a not-roaming network must wait. A spec applies only when its
 * network type is NOT_ROAMING, and it reads the shared network tracker's state.
 */
package teldeza;

import android.content.Context;
import android.os.Build;
import androidx.work.Logger;

public class NotRoamingConstraintController extends ConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NotRoamingConstraintController(Context sd, ConstraintTracker tracker) {
        super(Trackers.getInstance(sd, tracker).networkTracker);
    }

    @Override
    public boolean isRequirementMet(WorkSpec workSpec) {
        return workSpec.constraints.networkType == NetworkConstraint.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(Object o) {
        NetworkState state = (NetworkState) o;
        // From API 24 a roaming or disconnected network constrains the work; below that only a
        // missing connection counts, and a warning is logged on each check.
        if (Build.VERSION.SDK_INT >= 24) {
            return !state.isConnected || state.isRoaming;
        } else {
            Logger.get().warning(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return !state.isConnected;
        }
    }
}
