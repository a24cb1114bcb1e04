/*
 * Singleton continuation whose context is EmptyContext and whose resumeWith discards any result it
 * is given.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {
   public static final EmptyContinuation INSTANCE = new EmptyContinuation();

   @Override
   public CoroutineContext getContext() {
      return EmptyContext.INSTANCE;
   }

   @Override
   public void resumeWith(Object result) {
   }
}
