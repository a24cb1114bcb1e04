/*
 * Updates a group-light link inside a transaction, as a Callable returning Unit. The database and
 * the update adapter are read from the DAO at each call.
 */
package teldeza;

import kotlin.Unit;
import java.util.concurrent.Callable;

/**
 * Updates one group-light link, found by its id, inside a transaction.
 */
public class UpdateGroupLightCallable implements Callable<Unit> {
    public final GroupLightJoinDao dao;

    public final GroupLightEntity entity;

    public UpdateGroupLightCallable(GroupLightJoinDao dao, GroupLightEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() {
        this.dao.db.beginTransaction();
        try {
            // An exception from handle skips setTransactionSuccessful, so endTransaction discards
            // the update.
            this.dao.updateAdapter.handle(this.entity);
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
