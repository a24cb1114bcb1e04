/*
 * Forwards each non-null observed timestamp to the EditGroupViewModel as a TimestampChanged event
 * run through its observeLights runner.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class TimestampListener implements Observer {
    public final EditGroupViewModel viewModel;

    public TimestampListener(EditGroupViewModel editGroupViewModel) {
        this.viewModel = editGroupViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        EditGroupViewModel editGroupViewModel = this.viewModel;
        Long l = (Long) obj;
        Intrinsics.checkNotNullParameter(editGroupViewModel, "this$0");
        // Null values are ignored, so clearing the observed value sends no event.
        if (l != null) {
            l.longValue();
            Intrinsics.checkNotNullExpressionValue(l, "it");
            editGroupViewModel.getObserveLights().run(new EditGroupEvent.TimestampChanged(l.longValue()));
        }
    }
}
