/*
 * Samples used Java heap on a single background thread and builds MemoryReading messages stamped
 * with a client time taken from a Timer. startCollecting replaces any running schedule with a new
 * fixed-rate MemorySampleTask. createSample turns the runtime's total minus free memory into
 * kilobytes. samples is a concurrent queue, so it can be touched from more than one thread without
 * extra locking.
 */
package teldeza;

import android.annotation.SuppressLint;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MemoryMetricsCollector {
  public static final PerfLogger logger = PerfLogger.getInstance();
  @SuppressLint("StaticFieldLeak")
  public static final MemoryMetricsCollector INSTANCE = new MemoryMetricsCollector();
  public final ScheduledExecutorService executor;
  public final Runtime runtime;
  public final ConcurrentLinkedQueue<MemoryReading> samples;
  public ScheduledFuture collectionTask = null;
  public long intervalMillis = -1;

  public MemoryMetricsCollector() {
    this.executor = Executors.newSingleThreadScheduledExecutor();
    this.runtime = Runtime.getRuntime();
    this.samples = new ConcurrentLinkedQueue<>();
  }

  public final MemoryReading createSample(Timer timer) {
    // A null timer yields a null sample instead of an exception.
    if (timer == null) {
      return null;
    }
    long startMicros = timer.a;
    long timestamp = timer.a() + startMicros;
    ProtoMessage.Builder builder = MemoryReading.newBuilder();
    // copyOnWrite is called before each setter so that the builder's instance can be changed
    // without altering a message already built from it.
    builder.copyOnWrite();
    MemoryReading.setClientTimeUs((MemoryReading) builder.instance, timestamp);
    // Used heap is totalMemory minus freeMemory, converted from bytes to kilobytes and cast to int
    // through saturatedIntCast.
    int usedKb = PerfUtils.saturatedIntCast(MemoryUnit.BYTES.toKilobytes(this.runtime.totalMemory() - this.runtime.freeMemory()));
    builder.copyOnWrite();
    MemoryReading.setUsedHeapKb((MemoryReading) builder.instance, usedKb);
    return (MemoryReading) builder.build();
  }

  /**
   * Synchronized so that concurrent callers cannot interleave cancelling the old task with
   * scheduling the new one.
   */
  public final synchronized void startCollecting(long intervalMillis, Timer timer) {
    if (this.collectionTask != null) {
      // Cancelling without interrupting lets a sample already running finish, and only one
      // schedule stays active per collector.
      this.collectionTask.cancel(false);
    }
    this.intervalMillis = intervalMillis;
    try {
      // The first sample runs at once (zero initial delay) and then repeats every intervalMillis;
      // a non-positive interval makes scheduleAtFixedRate throw IllegalArgumentException, which is
      // not caught here.
      this.collectionTask = this.executor.scheduleAtFixedRate(new MemorySampleTask(this, timer), 0L, intervalMillis, TimeUnit.MILLISECONDS);
    } catch (RejectedExecutionException e) {
      PerfLogger log = logger;
      StringBuilder sb = new StringBuilder();
      sb.append("Unable to start collecting Memory Metrics: ");
      sb.append(e.getMessage());
      log.warn(sb.toString());
    }
  }
}
