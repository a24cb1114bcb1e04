package teldeza;

/**
 * Runs a suspend block in one transaction. Declared in Kotlin (SuspendTransactionRunner), so
 * Kotlin callers can write {@code runInTransaction { ... }}; from Java the call takes the block
 * and a continuation, and returns the result or the suspension marker.
 */
public interface TransactionRunner extends SuspendTransactionRunner {
}
