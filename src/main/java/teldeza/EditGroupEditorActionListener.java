/*
 * Listens for editor actions on the edit-group screen's group-name field. When the keyboard's done
 * action arrives, it hides the soft keyboard, using the window token of the name layout's edit
 * text. It returns true for every action id, not only done.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.fenlalia.editgroup.EditGroupFragment;

public final class EditGroupEditorActionListener implements TextView.OnEditorActionListener {
    public final EditGroupFragment fragment;
    public final EditGroupBinding binding;

    public EditGroupEditorActionListener(EditGroupFragment fragment, EditGroupBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        EditGroupFragment editGroupFragment = this.fragment;
        EditGroupBinding editGroupBinding = this.binding;
        Intrinsics.checkNotNullParameter(editGroupFragment, "this$0");
        Intrinsics.checkNotNullParameter(editGroupBinding, "$binding");
        // 6 is the "done" IME action; hide the keyboard then
        if (i == 6) {
            Activity activity = editGroupFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // getEditText can return null; a null token is then passed to the hide call below.
            View view = editGroupBinding.groupNameLayout.getEditText();
            Intrinsics.checkNotNullParameter(activity, "act");
            // The input method service may be unavailable, so the hide call only runs when the
            // manager is non-null.
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view == null ? null : view.getWindowToken(), 0);
            }
        }
        // Returning true marks every action as consumed, so the editor's default handling never
        // runs for this field, whatever the action id.
        return true;
    }
}
