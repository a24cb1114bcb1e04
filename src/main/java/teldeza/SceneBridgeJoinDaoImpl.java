/*
 * Room-backed access to scene_bridge_join. The constructor builds insert, delete and update
 * adapters over one database, and each write method runs its adapter inside a transaction through
 * CoroutinesRoom.execute. Each read binds its arguments on the calling thread and then hands the
 * statement to JoinsCallable, which turns the cursor rows into SceneBridgeJoin objects and
 * releases the statement. getByBridgeId asks for the whole list, while findBySceneId and find ask
 * only for the first row or null.
 */
package teldeza;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps SceneBridgeJoin objects to and from rows of the scene_bridge_join table.
 */
public final class SceneBridgeJoinDaoImpl extends SceneBridgeJoinDao {
    /**
     * Shared by the three adapters, every query and the inner JoinsCallable, which reads it
     * through the enclosing instance.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<SceneBridgeJoin> __insertionAdapterOfSceneBridgeJoin;

    public final EntityDeletionOrUpdateAdapter<SceneBridgeJoin> __deletionAdapterOfSceneBridgeJoin;

    public final EntityDeletionOrUpdateAdapter<SceneBridgeJoin> __updateAdapterOfSceneBridgeJoin;

    public SceneBridgeJoinDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSceneBridgeJoin = new EntityInsertionAdapter<SceneBridgeJoin>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. For
                // example, SceneBridgeJoin(0, 3, 7) gets a new id, while a non-zero id is written
                // as given. OR ABORT makes a constraint conflict fail the statement.
                return "INSERT OR ABORT INTO `scene_bridge_join` (`id`,`bridgeId`,`sceneId`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SceneBridgeJoin entity) {
                // Placeholder order follows the column list: 1 id, 2 bridgeId, 3 sceneId.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.bridgeId);
                statement.bindLong(3, entity.sceneId);
            }
        };
        this.__deletionAdapterOfSceneBridgeJoin = new EntityDeletionOrUpdateAdapter<SceneBridgeJoin>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by id alone, so the bridgeId and sceneId of the passed object
                // play no part.
                return "DELETE FROM `scene_bridge_join` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SceneBridgeJoin entity) {
                statement.bindLong(1, entity.id);
            }
        };
        this.__updateAdapterOfSceneBridgeJoin = new EntityDeletionOrUpdateAdapter<SceneBridgeJoin>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `scene_bridge_join` SET `id` = ?,`bridgeId` = ?,`sceneId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SceneBridgeJoin entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.bridgeId);
                statement.bindLong(3, entity.sceneId);
                // The fourth placeholder is the WHERE id, so the row is found by its own id, and
                // column 1 rewrites that id unchanged.
                statement.bindLong(4, entity.id);
            }
        };
    }

    @Override
    public Object insert(final SceneBridgeJoin join, final Continuation<? super Long> $completion) {
        // The true flag marks the callable as a write transaction for Room.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                __db.beginTransaction();
                try {
                    // Returns the new row id. If the adapter throws, setTransactionSuccessful is
                    // skipped and endTransaction rolls the insert back.
                    final long _result = __insertionAdapterOfSceneBridgeJoin.insertAndReturnId(join);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final SceneBridgeJoin join, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // The count of changed rows is discarded, so updating an id that has no row
                    // quietly changes nothing.
                    __updateAdapterOfSceneBridgeJoin.handle(join);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final SceneBridgeJoin join, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                __db.beginTransaction();
                try {
                    // Number of rows removed, which is 0 when no row has the entity's id.
                    final int _total = __deletionAdapterOfSceneBridgeJoin.handle(join);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getByBridgeId(final long bridgeId, final Continuation $completion) {
        // The statement is acquired and bound here, and JoinsCallable releases it after reading,
        // so every call needs a fresh acquire.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scene_bridge_join WHERE bridgeId = ?", 1);
        _statement.bindLong(1, bridgeId);
        // With single false the caller gets a List, which is empty when the bridge has no joins.
        return CoroutinesRoom.execute(__db, false, new JoinsCallable(_statement, false), $completion);
    }

    @Override
    public Object findBySceneId(final long sceneId, final Continuation $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scene_bridge_join WHERE sceneId = ?", 1);
        _statement.bindLong(1, sceneId);
        // With single true the result is the first matching row or null. If a scene has several
        // joins, only the first one the cursor yields comes back.
        return CoroutinesRoom.execute(__db, false, new JoinsCallable(_statement, true), $completion);
    }

    @Override
    public Object find(final long bridgeId, final long sceneId, final Continuation $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scene_bridge_join WHERE bridgeId = ? AND sceneId = ?", 2);
        _statement.bindLong(1, bridgeId);
        // Bind order follows the placeholders: bridgeId first, then sceneId.
        _statement.bindLong(2, sceneId);
        return CoroutinesRoom.execute(__db, false, new JoinsCallable(_statement, true), $completion);
    }

    /**
     * Reads the scene_bridge_join rows of a query once: all of them as a list, or only the first
     * (null if none) when single is set.
     */
    public final class JoinsCallable implements Callable<Object> {
        public final RoomSQLiteQuery statement;

        public final boolean single;

        public JoinsCallable(final RoomSQLiteQuery statement, final boolean single) {
            this.statement = statement;
            this.single = single;
        }

        @Override
        public Object call() {
            // Null means the query runs without a cancellation signal.
            final Cursor _cursor = DBUtil.query(__db, statement, false, null);
            try {
                // Columns are looked up by name, so the order of the SELECT * columns does not
                // matter, and a missing column throws instead of reading the wrong one.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfBridgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "bridgeId");
                final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
                // Sized from the row count to avoid regrowing the list.
                final List<SceneBridgeJoin> _result = new ArrayList<SceneBridgeJoin>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    _result.add(new SceneBridgeJoin(_cursor.getLong(_cursorIndexOfId),
                            _cursor.getLong(_cursorIndexOfBridgeId), _cursor.getLong(_cursorIndexOfSceneId)));
                    if (single) {
                        // Returns on the first row without reading the rest; the finally block
                        // still closes the cursor and releases the statement.
                        return _result.get(0);
                    }
                }
                // Reaching here with single set means there were zero rows, hence null; otherwise
                // the list is returned, possibly empty.
                return single ? null : _result;
            } finally {
                _cursor.close();
                // Hands the statement back to Room once the cursor is closed; the statement is not
                // used again afterwards.
                statement.release();
            }
        }
    }
}
