package teldeza;

/**
 * Inserts entities through their DAO. Declared in Kotlin (SuspendEntityWriter) so Kotlin callers
 * can suspend on it; from Java insert completes with a Long and insertAll with Unit through the
 * continuation. The app's implementation is TransactionHelper.
 */
public interface EntityWriter extends SuspendEntityWriter {
}
