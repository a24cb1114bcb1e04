/*
 * Runs one Room update-adapter call for a bridge or a scene inside a transaction, as a Callable
 * that returns Unit. The constructor that is chosen fixes the database, the adapter and the
 * entity.
 */
package teldeza;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import java.util.concurrent.Callable;

/**
 * Updates one bridge or one scene, found by its id, inside a transaction.
 */
public class UpdateCallable implements Callable<Unit> {
    public final RoomDatabase db;

    /**
     * The raw type lets one field hold either the bridge adapter or the scene adapter. The entity
     * passed alongside must be of the type that adapter handles.
     */
    public final EntityDeletionOrUpdateAdapter adapter;

    public final Object entity;

    public UpdateCallable(BridgeDaoImpl dao, Bridge bridge) {
        this.db = dao.__db;
        this.adapter = dao.__updateAdapterOfBridge;
        this.entity = bridge;
    }

    public UpdateCallable(SceneDao3 dao, SceneEntity scene) {
        this.db = dao.database;
        this.adapter = dao.updateAdapter;
        this.entity = scene;
    }

    @Override
    public Unit call() {
        this.db.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // update back.
            this.adapter.handle(this.entity);
            this.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.db.endTransaction();
        }
    }
}
