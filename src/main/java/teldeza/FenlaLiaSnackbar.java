/*
 * Shows a FenlaLiaSnackbarView through Material's transient bottom bar. A nested Builder gathers
 * the message, view, colors, icon, duration and action settings, and the Duration enum wraps the
 * bar's length constants.
 */
package teldeza;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.fenlalia.ui.FenlaLiaSnackbarView;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * A custom bottom bar showing a FenlaLiaSnackbarView. The view is passed both as the content and
 * as the callback that animates that content.
 */
public final class FenlaLiaSnackbar extends BaseTransientBottomBar<FenlaLiaSnackbar> {

    public FenlaLiaSnackbar(ViewGroup parent, FenlaLiaSnackbarView content) {
        super(parent, content, content);

        // The bar's own background is made transparent and its padding is removed, so the custom
        // view's styling reaches the edges unchanged.
        this.view.setBackgroundColor(ContextCompat.getColor(this.view.getContext(), android.R.color.transparent));
        this.view.setPadding(0, 0, 0, 0);
    }

    public static final class Builder {

        /**
         * These fields are boxed Integers or references that stay null until a setter runs, so an
         * unset color or icon can be told apart from a value of 0.
         */
        public String message;
        public View view;
        public Integer iconRes;
        public Integer iconColor;
        public Integer textColor;
        public Duration duration;
        public Function0<Unit> action;
        public String actionText;
        public Integer backgroundColor;
        public Integer actionTextColor;
        public FenlaLiaSnackbar snackbar;

        /**
         * Each setter stores its argument as given and returns this, so calls can be chained.
         */
        public final Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public final Builder setView(View view) {
            this.view = view;
            return this;
        }

        public final Builder setTextColor(int colorRes) {
            this.textColor = colorRes;
            return this;
        }

        public final Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public final Builder setDuration(Duration duration) {
            this.duration = duration;
            return this;
        }

        public final Builder setBackgroundColor(int colorRes) {
            this.backgroundColor = colorRes;
            return this;
        }

        public final Builder setActionTextColor(int colorRes) {
            this.actionTextColor = colorRes;
            return this;
        }

    }

    /**
     * Each constant carries the matching BaseTransientBottomBar length, and getValue returns it so
     * it can be passed to the bar.
     */
    public enum Duration {
        LENGTH_INDEFINITE(BaseTransientBottomBar.LENGTH_INDEFINITE),
        LENGTH_SHORT(BaseTransientBottomBar.LENGTH_SHORT),
        LENGTH_LONG(BaseTransientBottomBar.LENGTH_LONG);

        private final int value;

        Duration(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }

}
