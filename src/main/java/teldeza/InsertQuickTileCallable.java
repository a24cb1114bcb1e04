/*
 * Wraps one insertion through the DAO's insertion adapter in its own transaction on the DAO's
 * database, so that insert commits alone.
 */
package teldeza;

import java.util.concurrent.Callable;

/**
 * Inserts one quick tile inside a transaction and returns its new row id.
 */
public class InsertQuickTileCallable implements Callable<Long> {
    public final QuickTileDaoImpl dao;

    public final QuickTile entity;

    public InsertQuickTileCallable(QuickTileDaoImpl dao, QuickTile entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Long call() {
        this.dao.__db.beginTransaction();
        try {
            long id = this.dao.__insertionAdapterOfQuickTile.insertAndReturnId(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
