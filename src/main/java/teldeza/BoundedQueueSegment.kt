package teldeza

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Lock-free queue segment backed by an array of [capacity] slots. It can be closed for further
 * additions, and it is frozen while its elements are copied to a grown segment.
 */
class BoundedQueueSegment<E : Any>(val capacity: Int, private val singleProducer: Boolean) {

    /**
     * Slots are found by index and mask, which needs capacity to be a power of two.
     */
    val mask = capacity - 1
    var array: AtomicReferenceArray<Any?> = AtomicReferenceArray(capacity)

    /**
     *  [tryAddLast] result.
     *  [OK] element was added
     *  [FULL] element was not added, this segment has no room or is frozen
     *  [CLOSED] element was not added, this segment is closed
     */
    fun tryAddLast(element: E): Int {
        while (true) { // lock-free loop
            val state = _state
            if ((state and (FROZEN_FLAG or CLOSED_FLAG)) != 0L) return if ((state and CLOSED_FLAG) != 0L) CLOSED else FULL
            val head = state.startIndex()
            val tail = state.endIndex()
            // one slot always stays free
            if (((tail + 2) and mask) == (head and mask)) return FULL
            // the slot at the tail is still taken
            if (!singleProducer && array[tail and mask] != null) {
                // A remover has moved the head but not yet cleared this slot. Spin only in large
                // segments that are at most half full, otherwise report FULL.
                if (capacity < MIN_SPIN_CAPACITY || ((tail - head) and INDEX_MASK) > (capacity shr 1)) return FULL
                continue
            }
            // Indices are 30-bit counters that wrap at INDEX_MASK. They are never reduced by the
            // slot mask.
            val newTail = (tail + 1) and INDEX_MASK
            // The tail is reserved before the store. A remover that sees null in a reserved slot
            // spins, or returns null when singleProducer is set.
            if (STATE_UPDATER.compareAndSet(this, state, (state and TAIL_MASK.inv()) or (newTail.toLong() shl TAIL_SHIFT))) {
                array[tail and mask] = element
                // the segment may have been frozen meanwhile, so put the element into its copies, too
                var end: BoundedQueueSegment<E> = this
                while ((end._state and FROZEN_FLAG) != 0L) {
                    end = end.next()
                    val prev = end.array[tail and end.mask]
                    // A copy made before this store holds State(tail) in that slot. Replace it
                    // there and in later copies. Any other content ends the walk.
                    if (prev is State && prev.index == tail) {
                        end.array[tail and end.mask] = element
                    } else break
                }
                return OK
            }
            // CAS of the tail failed, repeat
        }
    }

    /** Closes this segment for further additions; returns `false` if it is already frozen. */
    fun close(): Boolean {
        while (true) {
            val state = _state
            if ((state and CLOSED_FLAG) != 0L) return true
            if ((state and FROZEN_FLAG) != 0L) return false
            if (STATE_UPDATER.compareAndSet(this, state, state or CLOSED_FLAG)) return true
        }
    }

    /** Freezes this segment and returns the grown copy that holds its elements. */
    fun next(): BoundedQueueSegment<E> {
        while (true) {
            var state = _state
            if ((state and FROZEN_FLAG) == 0L) {
                val frozen = state or FROZEN_FLAG
                // Freezing first stops adds and removes from moving head or tail while the copy is
                // made.
                if (!STATE_UPDATER.compareAndSet(this, state, frozen)) continue
                state = frozen
            }
            while (true) {
                @Suppress("UNCHECKED_CAST")
                val next = _next as BoundedQueueSegment<E>?
                if (next != null) return next
                // The copy has double the capacity and keeps the same indices, so only the slot
                // changes. With capacity 8, index 9 moves from slot 1 to slot 9.
                val copy = BoundedQueueSegment<E>(capacity * 2, singleProducer)
                var index = state.startIndex()
                val tail = state.endIndex()
                while ((index and mask) != (tail and mask)) {
                    // A slot that is reserved but not yet filled becomes a State marker for that
                    // index.
                    copy.array[copy.mask and index] = array[index and mask] ?: State(index)
                    index++
                }
                // The copy keeps head, tail and the closed flag but is not frozen.
                copy._state = state and FROZEN_FLAG.inv()
                // Only one copy wins. Losers drop theirs, and the loop returns the winner.
                NEXT_UPDATER.compareAndSet(this, null, copy)
            }
        }
    }

    /**
     * Removes the first element from the queue or returns [REMOVE_FROZEN] if
     * this [BoundedQueueSegment] is frozen, or returns `null` if there is no element to take.
     */
    fun removeFirst(): Any? {
        var value: Any? = null
        var newHead = 0L
        while (true) {
            val state = _state
            if ((state and FROZEN_FLAG) != 0L) return REMOVE_FROZEN
            val startIndex = state.startIndex()
            if ((state.endIndex() and mask) == (startIndex and mask)) return null
            value = array[startIndex and mask]
            if (value == null) {
                if (singleProducer) return null
                continue
            }
            // The element is still being stored, so there is nothing to take yet.
            if (value is State) return null
            newHead = ((startIndex + 1) and INDEX_MASK).toLong()
            if (STATE_UPDATER.compareAndSet(this, state, (state and HEAD_MASK.inv()) or newHead)) {
                array[startIndex and mask] = null // now can safely put null (state was updated)
                return value
            }
            // With singleProducer set, the slot is not read again. The head is moved past value in
            // whichever segment is current, following frozen copies.
            if (singleProducer) break
        }
        // CAS failed, the segment may have been frozen meanwhile
        var cur: BoundedQueueSegment<E> = this
        while (true) {
            val state2 = cur._state
            val index = state2.startIndex()
            if ((state2 and FROZEN_FLAG) != 0L) {
                cur = cur.next()
                continue
            }
            // A copy maps the index with its own mask.
            if (STATE_UPDATER.compareAndSet(cur, state2, (state2 and HEAD_MASK.inv()) or newHead)) {
                cur.array[index and cur.mask] = null
                return value
            }
        }
    }

    fun size(): Int {
        val state = _state
        // Masking the difference handles wrap. Head 0x3FFFFFFE and tail 1 give 3.
        return (state.endIndex() - state.startIndex()) and INDEX_MASK
    }

    fun isEmpty(): Boolean {
        val state = _state
        return state.startIndex() == state.endIndex()
    }

    private fun Long.startIndex(): Int = (this and HEAD_MASK).toInt()
    private fun Long.endIndex(): Int = ((this and TAIL_MASK) shr TAIL_SHIFT).toInt()

    class State(val index: Int)

    companion object {
        /** Returned by [removeFirst] when this segment is frozen */
        val REMOVE_FROZEN = Symbol("REMOVE_FROZEN")

        val NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(BoundedQueueSegment::class.java, Any::class.java, "_next")
        val STATE_UPDATER = AtomicLongFieldUpdater.newUpdater(BoundedQueueSegment::class.java, "_state")

        private const val HEAD_MASK = 0x3fffffffL
        private const val TAIL_MASK = 0xfffffffc0000000L
        private const val TAIL_SHIFT = 30
        private const val FROZEN_FLAG = 0x1000000000000000L
        private const val CLOSED_FLAG = 0x2000000000000000L
        private const val INDEX_MASK = 0x3fffffff
        // Below this capacity, a taken tail slot reports FULL at once.
        private const val MIN_SPIN_CAPACITY = 1024

        /** Returned by [tryAddLast] when queue is full */
        const val FULL = 1

        /** Returned by [tryAddLast] when queue is closed */
        const val CLOSED = 2

        /** Returned by [tryAddLast] when element was added */
        const val OK = 0
    }

    @Volatile
    private var _next: Any? = null

    // bits: [closed, frozen, tail(30), head(30)]
    @Volatile
    private var _state: Long = 0

    init {
        // mask must fit the 30-bit index, so capacity is at most 2^30. Capacity 8 passes; 12
        // fails, since 12 and 11 is 8.
        check(mask <= INDEX_MASK)
        check(capacity and mask == 0)
    }
}
