package teldeza

/**
 * State is stored boxed: a null value is kept as NULL, so a null _state is never a real value and
 * expectedState null means "no comparison".
 */
class StateFlowImpl<T>(initialState: Any?) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<T>, CancellableFlow<T> {
    @Volatile
    private var _state = initialState
    var version = 0
    override var value: T
        get() = NULL.unbox(_state)
        set(value) { updateState(null, value ?: NULL) }

    public override suspend fun emit(value: T) { updateState(null, value ?: NULL) }

    /**
     * Returns false only when expectedState is given and differs. Example: version 0 becomes 1
     * here; a concurrent update sees 1, sets 3 and returns; the loop sees 3 != 1, notifies again,
     * then ends at 4.
     */
    fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = _state
            if (expectedState != null && oldState != expectedState) return false
            if (oldState == newState) return true
            _state = newState
            curSequence = version
            // An odd version means some update is still notifying slots.
            if (curSequence and 1 == 0) {
                // even: no other update is notifying the collectors, this one takes over (odd)
                curSequence++
                version = curSequence
            } else {
                // odd: the running update will pick up the new state
                version = curSequence + 2
                return true
            }
            curSlots = slots
        }
        // Notify the collectors outside of the lock and repeat until no further update came in meanwhile
        while (true) {
            curSlots?.forEach {
                it?.makePending()
            }
            synchronized(this) {
                // Unchanged version means no update came in while notifying, so it goes back to
                // even and releases the next updater.
                if (version == curSequence) {
                    version = curSequence + 1
                    return true
                }
                curSequence = version
                curSlots = slots
            }
        }
    }

    override fun createSlot() = StateFlowSlot()

    override fun createSlotArray(size: Int): Array<StateFlowSlot?> = arrayOfNulls(size)

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            if (collector is SubscribedFlowCollector<*>) collector.onSubscription()
            val collectorJob = currentCoroutineContext()[Job]
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                // Here the coroutine could have waited for a while to be dispatched,
                // so we use the most recent state here to ensure the best possible conflation of stale values
                val newState = _state
                // A cancelled collector stops here instead of emitting once more.
                collectorJob?.ensureActive()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(NULL.unbox(newState))
                    oldState = newState
                }
                // Note: if awaitPending is cancelled, then it bails out of this loop and calls freeSlot
                if (!slot.takePending()) {
                    slot.awaitPending()
                }
            }
        } finally {
            freeSlot(slot)
        }
    }
}
