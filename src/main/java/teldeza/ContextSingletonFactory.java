package teldeza;

import dagger.internal.Factory;
import android.content.Context;

/**
 * {@link Factory} implementation that returns the shared {@link HeartBeatStore}, creating it from the specified context on first use.
 */
public final class ContextSingletonFactory implements Factory {

  public final Context context;

  public ContextSingletonFactory(Context context) {
    this.context = context;
  }

  @Override
  public final Object get() {
    Context context = this.context;
    HeartBeatStore previous = HeartBeatStore.instance;
    HeartBeatStore store;
    // Locking on the class means concurrent first calls create only one store. Later calls return
    // the existing store and ignore their own context.
    synchronized (HeartBeatStore.class) {
      if (HeartBeatStore.instance == null) {
        HeartBeatStore.instance = new HeartBeatStore(context);
      }
      store = HeartBeatStore.instance;
    }
    return store;
  }
}
