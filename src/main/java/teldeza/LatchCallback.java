package teldeza;

import java.util.concurrent.CountDownLatch;

/**
 * The latch callback.
 */
public final class LatchCallback implements SuccessCallback, ErrorCallback {

    /**
     * Latch released once a result arrives.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    /**
     * The byte array argument is ignored.
     */
    public LatchCallback(byte[] unused) {}

    @Override
    public final void onSuccess(Object o) {
        // Success and failure both count down, so a waiter wakes on either outcome but can't tell
        // which.
        latch
                .countDown();// releases any threads waiting for the count to reach zero.
    }

    @Override
    public final void onFailure(Exception e) {
        latch
                .countDown();// releases any threads waiting for the count to reach zero.
    }
}// end Class
