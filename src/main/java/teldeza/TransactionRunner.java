package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend-style signature: the result is delivered through the continuation when the call
 * suspends.
 */
public interface TransactionRunner {

    /**
     * @param function The suspend function to run.
     * @param <R>      The return type of the function.
     * @return The value returned by the {@code function}.
     */
    <R> Object runInTransaction(Function1<? super Continuation<? super R>, ? extends Object> function, Continuation<? super R> continuation);
}
