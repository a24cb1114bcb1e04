package teldeza

import okio.Timeout
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

/**
 * A [Timeout] that a shared watchdog thread enforces. [enter] schedules this timeout in a queue
 * sorted by the time it elapses, [exit] removes it again, and the watchdog thread calls
 * [timedOut] when it has elapsed first.
 */
open class AsyncTimeout : Timeout() {
    /**
     * True if this node is currently in the queue.
     */
    private var inQueue = false

    /**
     * The next node in the linked list.
     */
    private var next: AsyncTimeout? = null

    /**
     * If scheduled, this is the time that the watchdog should time this out.
     */
    private var timeoutAt = 0L

    fun enter() {
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()
        if (timeoutNanos == 0L && !hasDeadline) {
            return  // No timeout and no deadline? Don't bother with the queue.
        }
        synchronized(AsyncTimeout::class.java) {
            // A second enter without exit throws IllegalStateException.
            check(!inQueue) { "Unbalanced enter/exit" }
            inQueue = true
            if (head == null) {
                // Start the watchdog thread and create the head node when the first timeout is
                // scheduled.
                head = AsyncTimeout()
                Watchdog().start()
            }
            val now = System.nanoTime()
            when {
                // The wait is compared as a duration from now, so wrapping nanoTime values still
                // order correctly.
                timeoutNanos != 0L && hasDeadline -> {
                    // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap
                    // around, minOf() is undefined for absolute values, but meaningful for relative ones.
                    timeoutAt = now + minOf(timeoutNanos, deadlineNanoTime() - now)
                }
                timeoutNanos != 0L -> {
                    timeoutAt = now + timeoutNanos
                }
                hasDeadline -> {
                    timeoutAt = deadlineNanoTime()
                }
                else -> throw AssertionError()
            }

            // Insert the node in sorted position.
            val remainingNanos = timeoutAt - now
            var prev = head
            while (true) {
                // Nodes are compared by time remaining from now, not by absolute timeoutAt, for
                // the same wraparound reason.
                if (prev!!.next == null || remainingNanos < prev.next!!.timeoutAt - now) {
                    next = prev.next
                    prev.next = this

                    // Insert new head if necessary.
                    if (prev === head) (AsyncTimeout::class.java as java.lang.Object).notify()
                    // Waking the watchdog matters only at the front, because it sleeps until the
                    // first node's time.
                    break
                }
                prev = prev.next
            }
        }
    }

    fun exit(): Boolean {
        synchronized(AsyncTimeout::class.java) {
            // Also reached after an enter that had no timeout or deadline and was never queued.
            if (!inQueue) return false
            inQueue = false

            // Remove the node from the linked list.
            var prev = head
            while (prev != null) {
                if (prev.next === this) {
                    prev.next = next
                    next = null
                    // Found and unlinked before the watchdog took it, so no timeout happened.
                    return false
                }
                prev = prev.next
            }

            // The node wasn't found in the linked list: it must have timed out!
            return true
        }
    }

    /**
     * Returns a new [IOException] to represent a timeout: an [InterruptedIOException],
     * initialized with [cause] using `initCause` if [cause] is non-null.
     */
    open fun newTimeoutException(cause: IOException?): IOException {
        val e = InterruptedIOException("timeout")
        if (cause != null) {
            e.initCause(cause)
        }
        return e
    }

    /** Called on the watchdog thread when the timeout has been reached.  */
    open fun timedOut() {}

    /** Thread that waits for queued timeouts and reports those that have elapsed. */
    class Watchdog : Thread("Okio Watchdog") {
        init {
            // A daemon thread does not keep the JVM alive when only the watchdog remains.
            isDaemon = true
        }

        override fun run() {
            while (true) {
                try {
                    var timedOut: AsyncTimeout?
                    synchronized(AsyncTimeout::class.java) {
                        // awaitTimeout needs this lock held, because it waits and notifies on the
                        // same class object.
                        timedOut = awaitTimeout()

                        // The queue is completely empty. Let this thread exit and let another watchdog thread
                        // get created on the next call to enter().
                        if (timedOut === head) {
                            head = null
                            return
                        }
                    }

                    // Notify the timed out node.
                    timedOut?.timedOut()
                } catch (ignored: InterruptedException) {
                }
            }
        }
    }

    companion object {
        private val IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)
        private val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)

        /**
         * The watchdog thread processes a linked list of pending timeouts, sorted in the order to be
         * triggered. This class synchronizes on AsyncTimeout.class. This lock guards the queue.
         *
         * Head's 'next' points to the first element of the linked list. The first element is the next
         * node to time out, or null if the queue is empty. The head is null until the watchdog thread
         * is started.
         */
        private var head: AsyncTimeout? = null

        /**
         * Returns head when the queue stayed empty for the idle timeout, and null when the caller
         * should check again. Otherwise it returns the node that timed out, already unlinked.
         */
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            // Get the next eligible node.
            val node = head!!.next

            // The queue is empty. Wait until either something is enqueued or the idle timeout elapses.
            if (node == null) {
                val startNanos = System.nanoTime()
                (AsyncTimeout::class.java as java.lang.Object).wait(IDLE_TIMEOUT_MILLIS)
                // Both checks are needed, because the wait can end early on notify or by spurious
                // wakeup.
                return if (head!!.next == null && System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS) {
                    head // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }
            // The example 1,500,000 ns splits below into wait(1 ms, 500,000 ns).
            val waitNanos = node.timeoutAt - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                // Waiting is made complicated by the fact that we work in nanoseconds,
                // but the API wants (millis, nanos) in two arguments.
                val waitMillis = waitNanos / 1000000L
                (AsyncTimeout::class.java as java.lang.Object).wait(waitMillis, (waitNanos - waitMillis * 1000000L).toInt())
                return null
            }

            // The head of the queue has timed out. Remove it.
            head!!.next = node.next
            // With next cleared, a later exit does not find this node and reports a timeout.
            node.next = null
            return node
        }
    }
}
