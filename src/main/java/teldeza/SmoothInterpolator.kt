package teldeza

/** The FAB's slide in and out eases in and out (Material's standard curve). */
typealias SmoothInterpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator
