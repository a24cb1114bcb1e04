package teldeza

/** The app's review prompt under the name the home screen gives it (ReviewPrompter). */
typealias ReviewManager = ReviewPrompt
