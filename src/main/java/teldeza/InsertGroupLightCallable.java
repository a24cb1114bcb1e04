/*
 * Wraps one insertion through the DAO's insertion adapter in its own transaction on the DAO's
 * database, so that insert commits alone.
 */
package teldeza;

import java.util.concurrent.Callable;

/**
 * Inserts one group-light link inside a transaction and returns its new row id.
 */
public class InsertGroupLightCallable implements Callable<Long> {
    public final GroupLightJoinDao dao;

    public final GroupLightEntity entity;

    public InsertGroupLightCallable(GroupLightJoinDao dao, GroupLightEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Long call() {
        this.dao.db.beginTransaction();
        try {
            long id = this.dao.insertionAdapter.insertAndReturnId(this.entity);
            this.dao.db.setTransactionSuccessful();
            return id;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
