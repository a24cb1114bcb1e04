package teldeza

import app.fenlalia.R
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.fenlalia.ui.FenlaLiaSnackbarView
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * A [FenlaLiaSnackbar] formatter and factory.
 */
object SnackbarFactory {
	/**
	 * Display a styled snackbar with customizable styles and properties.
	 */
	fun show(
		builder: FenlaLiaSnackbar.Builder,
		animated: Boolean,
		actionText: String?,
		action: (() -> Unit)?
	): FenlaLiaSnackbar {
		// An action needs an action text.
		require(action == null || !actionText.isNullOrBlank()) { "Provide action text when provided action!" }

		// With a non-blank action text, the action dismisses the snackbar and then runs the given action, if any.
		if (!actionText.isNullOrBlank()) {
			// The action text is stored only when non-blank, so a blank text leaves the builder's
			// action text and action as they were.
			builder.actionText = actionText
			// This closure reads builder.snackbar when clicked, not now. That field is assigned
			// further down before show(), so the dismiss reaches the snackbar being built.
			builder.action = {
				builder.snackbar?.dismiss()
				action?.invoke()
			}
		}

		// Find a parent that is either a CoordinatorLayout, the content FrameLayout, or else the outermost FrameLayout.
		var parentContainer: ViewGroup? = null

		// Climbs up the view hierarchy until a CoordinatorLayout or the content FrameLayout is found, or no parent is left.
		var currentView: View? = builder.view
		while (currentView != null) {
			if (currentView is CoordinatorLayout || currentView is FrameLayout) {
				// Each FrameLayout found overwrites the previous one. If the climb ends without a
				// break, the highest FrameLayout reached is used.
				parentContainer = currentView as ViewGroup?
				if (currentView is CoordinatorLayout || currentView.id == android.R.id.content) {
					break
				}
			}

			val parent = currentView.parent
			// The top of a view tree has a parent that is not a View, or no parent. That ends the
			// climb.
			currentView = if (parent is View) parent as View? else null
		}

		// Throws IllegalArgumentException when neither the view nor any ancestor is a
		// CoordinatorLayout or FrameLayout.
		requireNotNull(parentContainer) {
			"No suitable parent found from the given view. Please provide a valid view."
		}

		// Inflate the custom view and apply the builder's text, colors and icon.
		val view: FenlaLiaSnackbarView = LayoutInflater.from(builder.view.context)
			.inflate(
				R.layout.layoute_snackbar_chef,
				parentContainer,
				false
			) as FenlaLiaSnackbarView

		view.messageView.text = builder.message

		// Set text color for both the text and action fields
		builder.textColor?.let {
			view.messageView.setTextColor(it)
			view.actionView.setTextColor(it)
		}

		// Show the action view and attach its listener if an action text is given.
		if (builder.actionText != null) {
			view.actionView.visibility = View.VISIBLE
			view.actionView.text = builder.actionText
			// The click reads builder.action at click time, so it runs the dismissing wrapper set
			// above.
			view.actionView.setOnClickListener { builder.action?.invoke() }
		}

		// Set the icon and its tint if given.
		builder.iconRes?.let {
			view.iconView.setImageResource(it)
		}
		builder.iconColor?.let {
			// SRC_ATOP paints the colour only over the icon's opaque pixels, so the icon keeps its
			// shape.
			view.iconView.setColorFilter(
				BlendModeColorFilterCompat.createBlendModeColorFilterCompat(it, BlendModeCompat.SRC_ATOP)
			)
		}

		// Set the background color if given.
		builder.backgroundColor?.let {
			view.containerView.setBackgroundColor(it)
		}

		// Initialize snackbar and adjust its duration explicitly
		val snackbar = FenlaLiaSnackbar(parentContainer, view).setDuration(builder.duration.value)

		// Must be set before show() so that an action clicked at once can dismiss this snackbar.
		builder.snackbar = snackbar

		// Show at the top of the parent and fade in and out.
		if (animated) {
			// With animated set, the snackbar view's layout params must be
			// CoordinatorLayout.LayoutParams, or this cast throws ClassCastException.
			val params: CoordinatorLayout.LayoutParams =
				snackbar.view.layoutParams as CoordinatorLayout.LayoutParams
			params.gravity = Gravity.TOP
			snackbar.view.layoutParams = params
			snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
		}

		snackbar.show()

		return snackbar
	}

	/**
	 * Display an error snackbar with customizable styles and properties.
	 */
	fun showError(
		view: View,
		animated: Boolean,
		title: String,
		duration: FenlaLiaSnackbar.Duration = FenlaLiaSnackbar.Duration.LENGTH_SHORT,
		actionText: String? = null,
		action: (() -> Unit)? = null
	): FenlaLiaSnackbar {
		val builder = FenlaLiaSnackbar.Builder()

		// Set view & use duration accordingly.
		builder.view = view
		builder.duration = FenlaLiaSnackbar.Duration.LENGTH_SHORT

		// Set colors & icon (error)
		builder.iconRes = R.drawable.ic_error_outline_black_24dp
		// Colours are resolved through the view's context, so its theme and configuration apply.
		builder.iconColor = ContextCompat.getColor(view.context, R.color.black)
		builder.backgroundColor = ContextCompat.getColor(view.context, R.color.google_red)
		builder.textColor = ContextCompat.getColor(view.context, R.color.black)

		// Set main message text.
		builder.message = title
		// This caller-given duration replaces the value assigned above.
		builder.duration = duration

		return show(builder, animated, actionText, action)
	}

	/**
	 * Display a successful snackbar with customizable styles and properties.
	 */
	fun showSuccess(
		view: View,
		animated: Boolean,
		title: String,
		duration: FenlaLiaSnackbar.Duration = FenlaLiaSnackbar.Duration.LENGTH_SHORT,
		actionText: String? = null,
		action: (() -> Unit)? = null
	): FenlaLiaSnackbar {
		val builder = FenlaLiaSnackbar.Builder()

		// Set view & use duration accordingly.
		builder.view = view
		builder.duration = FenlaLiaSnackbar.Duration.LENGTH_SHORT

		// Set colors & icon (success)
		builder.iconRes = R.drawable.ic_check_black_24dp
		builder.iconColor = ContextCompat.getColor(view.context, R.color.black)
		builder.backgroundColor = ContextCompat.getColor(view.context, R.color.google_green)
		builder.textColor = ContextCompat.getColor(view.context, R.color.black)

		// Set main message text.
		builder.message = title
		builder.duration = duration

		return show(builder, animated, actionText, action)
	}


	/**
	 * Display an info snackbar with customizable styles and properties.
	 */
	fun showInfo(
		view: View,
		animated: Boolean,
		title: String,
		duration: FenlaLiaSnackbar.Duration = FenlaLiaSnackbar.Duration.LENGTH_SHORT,
		actionText: String? = null,
		action: (() -> Unit)? = null
	): FenlaLiaSnackbar {
		val builder = FenlaLiaSnackbar.Builder()

		// Set view & use duration accordingly.
		builder.view = view
		builder.duration = FenlaLiaSnackbar.Duration.LENGTH_SHORT

		// Set colors & icon (info)
		builder.iconRes = R.drawable.ic_baseline_info_black_24
		builder.iconColor = ContextCompat.getColor(view.context, R.color.black)
		builder.backgroundColor = ContextCompat.getColor(view.context, R.color.google_orange)
		builder.textColor = ContextCompat.getColor(view.context, R.color.black)

		// Set main message text.
		builder.message = title
		builder.duration = duration

		return show(builder, animated, actionText, action)
	}
}
