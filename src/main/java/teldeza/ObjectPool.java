/*
 * Reuses Poolable objects. acquire takes one from the queue or, when the queue is empty, calls the
 * subclass's create. release keeps an item only while fewer than 20 are held, so any extras are
 * dropped.
 */
package teldeza;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {
   private static final int MAX_POOL_SIZE = 20;
   public final Queue<T> pool;

   public ObjectPool() {
      char[] charTable = SharedUtil.charTable;
      this.pool = new ArrayDeque<>(MAX_POOL_SIZE);
   }

   public abstract T create();

   public T acquire() {
      T item = this.pool.poll();
      if (item == null) {
         item = this.create();
      }

      return item;
   }

   public void release(T item) {
      if (this.pool.size() < MAX_POOL_SIZE) {
         this.pool.offer(item);
      }

   }
}
