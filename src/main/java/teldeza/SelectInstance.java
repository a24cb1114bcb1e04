/*
 * The contract of a single select operation: access to its continuation, selected and cancelled
 * checks, failure resumption, registration steps, and handles to dispose once the select
 * completes.
 */
package teldeza;

import kotlin.coroutines.Continuation;

public interface SelectInstance<R> {

   Continuation<R> getContinuation();

   boolean isSelected();

   void resumeWithFailure(Throwable cause);

   Object performAtomicRegistration(AtomicOperation operation);

   Object tryRegister(ListNode.RegistrationToken token);

   boolean isCancelled();

   void disposeOnSelect(DispatchedHandle handle);
}
