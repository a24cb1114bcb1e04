/*
 * Resolves the value of a named flag, preferring an explicit value and otherwise falling back to
 * cached or freshly supplied values, depending on the thread. Off the main thread, resolve first
 * refreshes the cachedValue of every flag in MetricsConstants.allFlags from its supplier under the
 * shared REFRESH_LOCK, then calls its own supplier again. On the main thread it only reads
 * cachedValue, so that thread does not run any supplier.
 */
package teldeza;

/**
 * Implements the flag functionality by holding a {@link ValueSupplier} object.
 */
public final class CachedFlag<V> {
    public final String name;
    public final V defaultValue;
    public final V debugValue;
    public final Object instanceLock = new Object();
    public final ValueSupplier<V> supplier;
    /**
     * Stays null until a worker-thread resolve refreshes it; it is volatile so that a value
     * written under REFRESH_LOCK on one thread is visible to the main-thread read.
     */
    public volatile V cachedValue = null;

    public CachedFlag(String name, Object defaultValue, Object debugValue, ValueSupplier supplier) {
        this.name = name;
        this.defaultValue = (V) defaultValue;
        this.debugValue = (V) debugValue;
        this.supplier = supplier;
    }

    /**
     * Shared by all flags: it guards each cachedValue write during a refresh and the main-thread
     * read of cachedValue.
     */
    public static final Object REFRESH_LOCK = new Object();

    public final V resolve(V value) {
        syncLock();
        // A non-null argument wins outright: resolve(5L) returns 5 without touching the cache or
        // any supplier.
        if (value != null) {
            return value;
        }
        final Object appContext = SharedStatics.appContext;
        // Without an application context no supplier is consulted, and defaultValue is returned.
        if (appContext == null) {
            return defaultValue;
        }
        synchronized (REFRESH_LOCK) {
            if (ThreadUtils.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        // A SecurityException from any supplier ends the refresh loop early, and flags after it
        // keep their previous cachedValue.
        try {
            for (CachedFlag cachedFlag : MetricsConstants.allFlags) {
                if (ThreadUtils.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object obj = null;
                try {
                    // A flag with no supplier, or one whose supplier throws IllegalStateException,
                    // leaves obj null, so its cachedValue is reset to null and its next
                    // main-thread read yields defaultValue.
                    ValueSupplier<?> flagSupplier = cachedFlag.supplier;
                    if (flagSupplier != null) {
                        obj = flagSupplier.get();
                    }
                } catch (IllegalStateException e) {
                }
                synchronized (REFRESH_LOCK) {
                    cachedFlag.cachedValue = obj;
                }
            }
        } catch (SecurityException e3) {
        }
        // The result comes from a fresh supplier call, not from the cachedValue just stored. With
        // no supplier, or on a SecurityException or IllegalStateException, the result is
        // defaultValue.
        try {
            V cachedValue2 = this.supplier == null ? this.defaultValue : this.supplier.get();
            return cachedValue2;
        } catch (SecurityException e) {
            return defaultValue;
        } catch (IllegalStateException e) {
            return defaultValue;
        }
    }

    /**
     * Acquires and releases instanceLock with an empty block, so resolve waits while another
     * thread holds this flag's lock.
     */
    private void syncLock() {
        synchronized (this.instanceLock) {
        }
    }
}
