package teldeza

/** Base of the app's own exceptions. */
open class AppException(message: String) : Exception(message)
