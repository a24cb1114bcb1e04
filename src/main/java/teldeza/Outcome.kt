/*
 * Holds either a plain result or a failure marker in one untyped value field; equality, hashing
 * and text all follow that field, and a ClosedFailure inside it carries an optional cause.
 */
package teldeza

class Outcome<out T>(@PublishedApi internal val value: Any?) {

    companion object {
        val failed: FailedMarker = FailedMarker()

        /**
         * Yields the cause only when the value is a ClosedFailure; the shared failed marker or any
         * other value gives null.
         */
        @PublishedApi
        internal fun getFailure(value: Any?): Throwable? = (value as? ClosedFailure)?.cause
    }

    override fun equals(other: Any?): Boolean =
        other is Outcome<*> && value == other.value

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String =
        when (value) {
            is ClosedFailure -> value.toString() // "Closed(...)"
            else -> "Value(${value})"
        }

    /** Internal failure definition. */
    open class FailedMarker {
        override fun toString(): String = "Failed"
    }

    /** Internal failure definition. */
    class ClosedFailure @PublishedApi internal constructor(@JvmField val cause: Throwable?) : FailedMarker() {
        override fun equals(other: Any?): Boolean = other is ClosedFailure && cause == other.cause
        override fun hashCode(): Int = cause?.hashCode() ?: 0
        override fun toString(): String = "Closed($cause)"
    }
}
