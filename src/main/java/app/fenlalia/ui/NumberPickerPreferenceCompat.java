package app.fenlalia.ui;

import app.fenlalia.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;


/**
 * A {@link DialogPreference} that provides a user with the means to select an integer number
 * from a range with a {@link android.widget.NumberPicker} in a dialog. The data written by this
 * {@link DialogPreference} is an integer.
 * <h2>XML attributes</h2>
 * Besides the default XML attributes documented on {@link DialogPreference}, the following
 * additional XML attributes are read:
 * <ul>
 *   <li>{@code minValue}: The minimum value.</li>
 *   <li>{@code maxValue}: The maximum value.</li>
 *   <li>{@code unitString}: The unit shown next to the picker, e.g. mins.</li>
 *   <li>{@code wrapSelectorWheel}: If wrapping around between min and max is allowed.</li>
 * </ul>
 *
 * @see NumberPickerPreferenceDialogFragmentCompat
 */
public class NumberPickerPreferenceCompat extends DialogPreference {

    // current value, persisted
    public int value = 0;

    // attributes
    public int maxValue = 0;
    /**
     * Both bounds stay 0 unless they are set in XML or a style.
     */
    public int minValue = 0;
    public boolean wrapSelectorWheel = false;
    public String unitString = null;

    public NumberPickerPreferenceCompat(Context context) {
        super(context);
        // With null attrs and no style, every attribute takes its default: bounds 0, no unit
        // string, no wrapping.
        initAttributes(context, null, 0, 0);
    }

    public NumberPickerPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    @SuppressWarnings("unused")
    public NumberPickerPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    @SuppressWarnings("unused")
    public NumberPickerPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr,
                                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        // A missing default falls back to 0, and the Integer returned here is what
        // onSetInitialValue unboxes.
        return a.getInt(index, 0);
    }

    /**
     * Compares the exact class, so a subclass of SavedState goes to the superclass rather than
     * being unpacked here.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Check if state is not of type SavedState
        if (!state.getClass().equals(SavedState.class)) {
            // Not our state, let the superclass handle it
            super.onRestoreInstanceState(state);
            return;
        }
        // Restore the super's state object
        SavedState s = (SavedState) state;
        // The base Preference state travels inside SavedState and has to be handed back before the
        // value is applied.
        super.onRestoreInstanceState(s.getSuperState());
        // Restore state from SavedState
        setValue(s.value);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        if (isPersistent()) { // a persistent preference restores its value from storage
            return superState;
        } else {
            // Save the instance state
            // wrap the state of super.onSaveInstanceState() in a custom Preference.BaseSavedState
            final SavedState myState = new SavedState(superState);
            // Set the saved value
            myState.value = this.value;

            return myState;
        }
    }

    @Override
    public void onSetInitialValue(Object defaultValue) {
        // Use the persisted value, falling back to the default
        final int initial = defaultValue != null ? (int) defaultValue : 0;

        // getPersistedInt returns initial when nothing is stored or the preference is not
        // persistent, and setValue then writes that value back.
        setValue(getPersistedInt(initial));
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, R.styleable.NumberPickerPreference, defStyle, defStyleRes);

        // The current field value is the fallback, which is 0 during construction.
        minValue = a.getInt(R.styleable.NumberPickerPreference_minValue, minValue);
        maxValue = a.getInt(R.styleable.NumberPickerPreference_maxValue, maxValue);
        // Null when the attribute is absent; the dialog then leaves the unit label as laid out.
        unitString = a.getString(R.styleable.NumberPickerPreference_unitString);
        wrapSelectorWheel =
                a.getBoolean(R.styleable.NumberPickerPreference_wrapSelectorWheel, false);
        // All reads have to happen before recycle, since the TypedArray must not be used
        // afterwards.
        a.recycle();

        // This layout has to hold a NumberPicker with id nppc_number_picker, or the dialog
        // fragment throws when binding.
        setDialogLayoutResource(R.layout.preference_dialog_number_picker);
    }

    /**
     * Sets and persists the value. Validation checks should be done before calling this.
     */
    public void setValue(int value) {
        // Dependents are notified only when shouldDisableDependents flips, so its result is taken
        // both before and after the change.
        final boolean wasBlocking = shouldDisableDependents();

        // The value is not clamped to minValue or maxValue here.
        this.value = value;
        persistInt(this.value);

        final boolean isBlocking = shouldDisableDependents();
        if (isBlocking != wasBlocking) {
            notifyDependencyChange(isBlocking);
        }
    }

    /**
     * A {@code Parcelable} representation of the current state of a {@link NumberPickerPreferenceCompat}.
     */
    public static class SavedState extends Preference.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
        public int value;

        public SavedState(Parcel source) {
            super(source);

            // The read order mirrors writeToParcel: base fields first, then value.
            this.value = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.value);
        }

        /**
         * Used when saving; the caller sets value after wrapping.
         */
        public SavedState(Parcelable superState) {
            super(superState);
        }
    }
}
