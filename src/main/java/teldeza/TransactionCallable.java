/*
 * Callable that updates one QuickTile through the DAO's update adapter inside a database
 * transaction and returns Unit.
 */
package teldeza;

import kotlin.Unit;
import java.util.concurrent.Callable;

public class TransactionCallable implements Callable {
    public final QuickTile entity;
    public final QuickTileDaoImpl dao;

    public TransactionCallable(QuickTileDaoImpl dao, QuickTile entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfQuickTile.handle(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction runs in finally, so an exception from the update ends the transaction
            // without marking it successful, and the change is rolled back.
            this.dao.__db.endTransaction();
        }
    }
}
