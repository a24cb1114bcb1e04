/*
 * A completion handler that resumes the held continuation with Unit when invoked, ignoring the
 * cause, so the waiting coroutine continues normally instead of failing.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ResumeOnCancellation extends CompletionHandlerNode {

   public final Continuation<Unit> continuation;

   public ResumeOnCancellation(Continuation<? super Unit> continuation) {
      this.continuation = (Continuation<Unit>) continuation;
   }

   @Override
   public void onCancelled(Throwable cause) {
      Continuation<Unit> target = this.continuation;
      Unit unit = Unit.INSTANCE;
      target.resumeWith(unit);
   }

   @Override
   public Object invoke(Object o) {
      // The argument is cast to Throwable; a non-Throwable argument fails with ClassCastException.
      this.onCancelled((Throwable) o);
      return Unit.INSTANCE;
   }
}
