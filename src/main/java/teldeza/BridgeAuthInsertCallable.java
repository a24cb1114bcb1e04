/*
 * Runs one insert of a BridgeAuth row through the DAO's insertion adapter, inside a transaction on
 * the DAO's database, and returns the row id the insert produced.
 */
package teldeza;

import java.util.concurrent.Callable;

/**
 * Inserts one bridge auth row inside a transaction and returns its new row id.
 */
public class BridgeAuthInsertCallable implements Callable<Long> {
    public final BridgeAuthDaoImpl dao;

    public final BridgeAuth entity;

    public BridgeAuthInsertCallable(BridgeAuthDaoImpl dao, BridgeAuth entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Long call() {
        this.dao.__db.beginTransaction();
        try {
            long id = this.dao.__insertionAdapterOfBridgeAuth.insertAndReturnId(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return id;
        } finally {
            // endTransaction sits in finally, so an insert that throws ends the transaction
            // without it being marked successful, and the row is rolled back.
            this.dao.__db.endTransaction();
        }
    }
}
