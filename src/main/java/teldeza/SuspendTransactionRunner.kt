package teldeza

/**
 * Runs a block in one database transaction; TransactionRunner is this interface under the name
 * the Java code uses.
 */
interface SuspendTransactionRunner {
    suspend fun <R> runInTransaction(block: suspend () -> R): R
}
