/*
 * Updates a light inside a transaction, as a Callable returning Unit, using the database and
 * update adapter held by the DAO.
 */
package teldeza;

import kotlin.Unit;
import java.util.concurrent.Callable;

/**
 * Updates one light, found by its id, inside a transaction.
 */
public class UpdateLightCallable implements Callable<Unit> {
    public final LightDao2 dao;

    public final LightEntity entity;

    public UpdateLightCallable(LightDao2 dao, LightEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() {
        this.dao.database.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls back.
            this.dao.updateAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
