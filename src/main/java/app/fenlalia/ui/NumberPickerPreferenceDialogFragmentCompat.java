package app.fenlalia.ui;

import app.fenlalia.R;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.preference.PreferenceDialogFragmentCompat;


/**
 * Compat {@link PreferenceDialogFragmentCompat} to show a {@link NumberPicker} for a
 * {@link NumberPickerPreferenceCompat}.
 */
public class NumberPickerPreferenceDialogFragmentCompat extends PreferenceDialogFragmentCompat {

    /**
     * Prefixed with the class name so it stays apart from other entries in the same Bundle.
     */
    private static final String KEY_VALUE = "NumberPickerPreferenceDialogFragmentCompat.value";
    public NumberPicker picker;
    public TextView unitText;
    public int value;

    /** The dialog of the preference with this key (the key is the argument PreferenceDialogFragmentCompat reads). */
    public static NumberPickerPreferenceDialogFragmentCompat newInstance(String key) {
        NumberPickerPreferenceDialogFragmentCompat fragment = new NumberPickerPreferenceDialogFragmentCompat();
        android.os.Bundle arguments = new android.os.Bundle(1);
        arguments.putString(ARG_KEY, key);
        fragment.setArguments(arguments);
        return fragment;
    }

    public NumberPickerPreferenceDialogFragmentCompat() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // First creation copies the preference's value; after recreation the value stored by
        // onSaveInstanceState is used instead.
        if (savedInstanceState == null) {
            this.value = getNumberPickerPreference().value;
        } else {
            this.value = savedInstanceState.getInt(KEY_VALUE);
        }
    }

    @Override
    public void onBindDialogView(View view) {
        super.onBindDialogView(view);

        // look up the picker and the unit label
        picker = view.findViewById(R.id.nppc_number_picker);
        unitText = view.findViewById(R.id.nppc_unit_text);

        if (picker == null) {
            throw new IllegalStateException("Dialog view must contain an NumberPicker with id @id/nppc_number_picker");
        }

        // The range is set before the value because NumberPicker clamps setValue to its current
        // range.
        picker.setMinValue(getNumberPickerPreference().minValue);
        picker.setMaxValue(getNumberPickerPreference().maxValue);
        picker.setValue(value);
        picker.setWrapSelectorWheel(getNumberPickerPreference().wrapSelectorWheel);

        // A non-null unitString needs nppc_unit_text in the layout, since unitText is used without
        // a null check.
        String unitLabel = getNumberPickerPreference().unitString;
        if (unitLabel != null) {
            unitText.setText(unitLabel);
        }
    }

    // persist the value on click of the positive button if the change listener accepts it
    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // clear focus to make sure any on-going value update is applied
            picker.clearFocus();

            final int i = picker.getValue();
            // callChangeListener returns true when no listener is set, so the value is then
            // persisted.
            final boolean shouldPersist = getNumberPickerPreference().callChangeListener(i);

            if (shouldPersist) {
                getNumberPickerPreference().setValue(i);
            }
        }
    }

    public final NumberPickerPreferenceCompat getNumberPickerPreference() {
        // The preference has to be a NumberPickerPreferenceCompat, or this cast throws
        // ClassCastException.
        return (NumberPickerPreferenceCompat) getPreference();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (picker != null) {
            this.value = picker.getValue();
        }
        outState.putInt(KEY_VALUE, this.value);
    }
}
