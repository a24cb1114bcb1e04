/*
 * Pairs a value with the thread that constructed it, captured at creation.
 */
package teldeza;

public class ThreadBoundValue<T> {

    public final T value;
    public final Thread ownerThread;

    public ThreadBoundValue(T value) {
        this.value = value;
        this.ownerThread = Thread.currentThread();
    }

}
