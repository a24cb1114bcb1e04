/*
 * Confirm-button click handler: it notifies the owning controller's confirmListener, then
 * dismisses the dialog.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialogController owner;
    public final AppDialog dialog;

    public ConfirmClickListener(ConfirmDialogController owner, AppDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialogController owner = this.owner;
        AppDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The listener runs before dismissal, so the dialog is still showing while onConfirm
        // executes.
        owner.confirmListener.onConfirm();
        dialog.dismiss();
    }
}
