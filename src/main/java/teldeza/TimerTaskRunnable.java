/*
 * Runnable that asks the collector for a session built from the stored timer and adds it to the
 * collector's sessions list, skipping null results so that the list holds only sessions that were
 * created.
 */
package teldeza;

import com.google.firebase.perf.util.Timer;

public final class TimerTaskRunnable implements Runnable {
    public final PerfTraceCollector collector;
    public final Timer timer;

    @Override
    public final void run() {
        PerfTraceCollector collector = this.collector;
        PerfSession performanceSession = collector.createSession(this.timer);

        if (performanceSession != null){
            collector.sessions.add(performanceSession);
        }
    }

    public TimerTaskRunnable(PerfTraceCollector collector, Timer timer) {
        this.collector = collector;
        this.timer = timer;
    }
}
