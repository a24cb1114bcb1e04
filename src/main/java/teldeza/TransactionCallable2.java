/*
 * Deletes one QuickTile through the DAO's deletion adapter inside a database transaction and
 * returns the count that the adapter reports.
 */
package teldeza;

import java.util.concurrent.Callable;

public class TransactionCallable2 implements Callable {
    public final QuickTile entity;
    public final QuickTileDaoImpl wrapper;

    public TransactionCallable2(QuickTileDaoImpl quickTileDaoImpl, QuickTile quickTile) {
        wrapper = quickTileDaoImpl;
        entity = quickTile;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        wrapper.__db.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is never reached, so endTransaction in
            // the finally block closes the transaction without committing it.
            int count = wrapper.__deletionAdapterOfQuickTile.handle(entity) + 0;
            wrapper.__db.setTransactionSuccessful();
            return count;
        } finally {
            wrapper.__db.endTransaction();
        }
    }
}
