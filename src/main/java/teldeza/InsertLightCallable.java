/*
 * Wraps one insertion through the DAO's insertion adapter in its own transaction on the DAO's
 * database, so that insert commits alone.
 */
package teldeza;

import java.util.concurrent.Callable;

/**
 * Inserts one light inside a transaction and returns its new row id.
 */
public class InsertLightCallable implements Callable<Long> {
    public final LightDao2 dao;

    public final LightEntity entity;

    public InsertLightCallable(LightDao2 dao, LightEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Long call() {
        this.dao.database.beginTransaction();
        try {
            long id = this.dao.insertionAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            return id;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
