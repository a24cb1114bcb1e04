/*
 * Applies one BridgeAuth to its stored row through the DAO's update adapter, inside a transaction
 * on the DAO's database, and returns Unit once it is committed.
 */
package teldeza;

import kotlin.Unit;
import java.util.concurrent.Callable;

/**
 * Updates one bridge auth row, found by its id, inside a transaction.
 */
public class BridgeAuthUpdateCallable implements Callable<Unit> {
    public final BridgeAuthDaoImpl dao;

    public final BridgeAuth entity;

    public BridgeAuthUpdateCallable(BridgeAuthDaoImpl dao, BridgeAuth entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfBridgeAuth.handle(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If handle throws, setTransactionSuccessful is skipped, so ending the transaction
            // here rolls the update back instead of committing it.
            this.dao.__db.endTransaction();
        }
    }
}
