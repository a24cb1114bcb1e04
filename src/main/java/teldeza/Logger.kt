package teldeza

/** The app's logger (Logger3 is the same interface under the name most classes use). */
interface Logger {
    fun log(message: String)

    fun error(t: Throwable)

    fun e(message: String, stackTrace: Array<StackTraceElement>? = null, t: Throwable? = null)
}
