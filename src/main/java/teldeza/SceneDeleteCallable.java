/*
 * Deletes one scene row through a Room delete adapter inside a transaction. Either constructor
 * pulls the database and delete adapter from the given DAO, so both DAO types share this one body.
 */
package teldeza;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;

/**
 * Deletes one scene inside a transaction and returns the number of rows removed.
 */
public class SceneDeleteCallable implements Callable<Integer> {
    public final RoomDatabase db;

    public final EntityDeletionOrUpdateAdapter<SceneEntity> adapter;

    public final SceneEntity scene;

    public SceneDeleteCallable(SceneDao dao, SceneEntity scene) {
        this.db = dao.database;
        this.adapter = dao.deleteAdapter;
        this.scene = scene;
    }

    public SceneDeleteCallable(SceneDao3 dao, SceneEntity scene) {
        this.db = dao.database;
        this.adapter = dao.deleteAdapter;
        this.scene = scene;
    }

    @Override
    public Integer call() {
        this.db.beginTransaction();
        try {
            // Gives 0 when no row matched. If this throws, endTransaction runs without success
            // being set and rolls back.
            int count = this.adapter.handle(this.scene);
            this.db.setTransactionSuccessful();
            return count;
        } finally {
            this.db.endTransaction();
        }
    }
}
