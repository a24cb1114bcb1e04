package teldeza

import timber.log.Timber

/**
 * The app's logger (also named Logger, Logger2 and AppLogger in the code). Every call goes to
 * Timber; the trees planted at start decide where a message ends up.
 */
open class Logger3 {
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)
    fun warn(t: Throwable, message: String, vararg args: Any?) = Timber.w(t, message, *args)
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)
    fun error(message: String, t: Throwable?) = Timber.e(t, message)
    fun error(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)
    fun error(t: Throwable) = Timber.e(t)
    fun e(message: String, stackTrace: Array<StackTraceElement>? = null, t: Throwable? = null) = Timber.e(t, message)
    fun logError(t: Throwable) = Timber.e(t)
    fun report(t: Throwable) = Timber.e(t)
}
