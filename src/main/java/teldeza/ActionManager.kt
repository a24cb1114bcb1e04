package teldeza

/** An action of a screen that is pending: execute marks it, getAction takes it, cancel drops it. */
class ActionManager {
    private var pending = false

    fun execute() {
        pending = true
    }

    fun getAction(): Boolean = pending.also { pending = false }

    fun cancel() {
        pending = false
    }
}
