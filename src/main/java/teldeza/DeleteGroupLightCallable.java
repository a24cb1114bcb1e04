/*
 * Wraps one deletion through the DAO's deletion adapter in the DAO's database transaction,
 * packaged as a Callable so whatever runs it gets the count back.
 */
package teldeza;

import java.util.concurrent.Callable;

/**
 * Deletes one group-light link inside a transaction and returns the number of rows removed.
 */
public class DeleteGroupLightCallable implements Callable<Integer> {
    public final GroupLightJoinDao dao;

    public final GroupLightEntity entity;

    public DeleteGroupLightCallable(GroupLightJoinDao dao, GroupLightEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Integer call() {
        // endTransaction sits in finally, so the transaction closes even if handle throws. Since
        // setTransactionSuccessful was then never reached, the deletion is rolled back.
        this.dao.db.beginTransaction();
        try {
            int count = this.dao.deletionAdapter.handle(this.entity);
            this.dao.db.setTransactionSuccessful();
            return count;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
