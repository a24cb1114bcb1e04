/*
 * Value holder that pairs a quick tile with its list of actions; equality, hashing and text are
 * all built from both fields.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class QuickTileWithActions {
    public QuickTile quickTile;
    public List<QuickTileAction> actions;

    public QuickTileWithActions(QuickTile quickTile, List<QuickTileAction> actions) {
        // The fields are public and non-final, so equals, hashCode and toString use whatever
        // values the fields hold when called.
        Intrinsics.checkNotNullParameter(quickTile, "quickTile");
        Intrinsics.checkNotNullParameter(actions, "actions");
        this.quickTile = quickTile;
        this.actions = actions;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickTileWithActions)) {
            return false;
        }
        QuickTileWithActions quickTileWithActions = (QuickTileWithActions) obj;
        if (!Intrinsics.areEqual(this.quickTile, quickTileWithActions.quickTile)) {
            return false;
        }
        return Intrinsics.areEqual(this.actions, quickTileWithActions.actions);
    }

    @Override
    public int hashCode() {
        // This equals 31 times the tile's hash plus the actions' hash. For example, hashes 2 and 5
        // give 2 * 31 + 5 = 67.
        return this.actions.hashCode() + (this.quickTile.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("QuickTileWithActions(quickTile=");
        builder.append(this.quickTile);
        builder.append(", actions=");
        // Output looks like QuickTileWithActions(quickTile=..., actions=[...]), using each field's
        // own toString.
        return builder.append(this.actions).append(')').toString();
    }
}
