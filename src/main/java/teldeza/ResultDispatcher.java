/*
 * Runnable that, when run, passes a stored CompletionResult to the holder's current listener while
 * holding the holder's lock; if the listener is null at that moment, nothing happens.
 */
package teldeza;

public final class ResultDispatcher implements Runnable {
        public final CompletionListenerHolder holder;
        public final CompletionResult result;

        public ResultDispatcher(CompletionListenerHolder holder, CompletionResult result) {
            this.holder = holder;
            this.result = result;
        }

        @Override
        public final void run() {
            synchronized (holder.lock) {
                CompletionListener listener = holder.listener;
                if (listener != null) {
                    listener.onComplete(result);
                }
            }
        }
    }
