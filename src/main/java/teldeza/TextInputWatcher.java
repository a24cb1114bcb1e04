/*
 * Text watcher that acts only after a change. It calls the layout's Q with the negated V0 flag and
 * false, then passes the new text length to L when w is set and to R when D is set.
 */
package teldeza;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputWatcher implements TextWatcher {

    public final TextInputLayout layout;

    public TextInputWatcher(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout = this.layout;
        // The w and D flags are read after Q has run, so any change Q makes to them affects the
        // later steps.
        textInputLayout.Q(!textInputLayout.V0, false);
        TextInputLayout textInputLayout2 = this.layout;
        if (textInputLayout2.w) {
            textInputLayout2.L(editable.length());
        }
        TextInputLayout textInputLayout3 = this.layout;
        if (textInputLayout3.D) {
            textInputLayout3.R(editable.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
