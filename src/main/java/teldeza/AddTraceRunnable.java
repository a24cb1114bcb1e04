/*
 * Passes the stored timer to owner.b and adds the returned sample to owner.d, skipping null
 * results so d never gets a null from here.
 */
package teldeza;

import com.google.firebase.perf.util.Timer;

public final class AddTraceRunnable implements Runnable {
    public final Ef0 owner;
    public final Timer timer;

    public AddTraceRunnable(Ef0 owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public final void run() {
        Yf0 sample = owner.b(timer);
        if (sample != null) {
            owner.d.add(sample);
        }
    }
}
