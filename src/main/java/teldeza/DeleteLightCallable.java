/*
 * Packages one light deletion as a Callable. The deletion adapter runs between begin and end of a
 * transaction on the DAO's database.
 */
package teldeza;

import java.util.concurrent.Callable;

/**
 * Deletes one light inside a transaction and returns the number of rows removed.
 */
public class DeleteLightCallable implements Callable<Integer> {
    public final LightDao2 dao;

    public final LightEntity entity;

    public DeleteLightCallable(LightDao2 dao, LightEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Integer call() {
        // If handle throws, setTransactionSuccessful is skipped and the finally block's
        // endTransaction rolls the deletion back instead of committing it.
        this.dao.database.beginTransaction();
        try {
            int count = this.dao.deletionAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return count;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
