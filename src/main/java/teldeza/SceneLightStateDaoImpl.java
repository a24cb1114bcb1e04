/*
 * Room-backed access to scene_lights, whose rows are read and written as BridgeAuthRecord objects.
 * Insert and update both bind through bindState, so their eight leading placeholders stay in one
 * column order, and update adds the WHERE id as the ninth. Each write runs inside a transaction
 * through CoroutinesRoom.execute. findId and getStatesForScene bind their query on the calling
 * thread and release it after reading. deleteBySceneId reuses one compiled statement, acquiring it
 * per call and releasing it in a finally block.
 */
package teldeza;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps scene light states to and from rows of the scene_lights table.
 */
public final class SceneLightStateDaoImpl extends SceneLightStateDao {
    /**
     * Shared by the adapters, the prepared delete and every query.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<BridgeAuthRecord> __insertionAdapterOfSceneLightState;

    public final EntityDeletionOrUpdateAdapter<BridgeAuthRecord> __deletionAdapterOfSceneLightState;

    public final EntityDeletionOrUpdateAdapter<BridgeAuthRecord> __updateAdapterOfSceneLightState;

    public final SharedSQLiteStatement __preparedStmtOfDeleteBySceneId;

    public SceneLightStateDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSceneLightState = new EntityInsertionAdapter<BridgeAuthRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets an id of 0 insert as NULL, so SQLite picks a new rowid; a
                // non-zero id is stored as given, and OR ABORT fails the statement on a constraint
                // conflict.
                return "INSERT OR ABORT INTO `scene_lights` (`id`,`bridge_id`,`light_id`,`hue_light_id`,`scene_id`,`brightness`,`is_on`,`color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final BridgeAuthRecord entity) {
                // Sharing bindState keeps insert placeholders 1 to 8 identical to those of update.
                bindState(statement, entity);
            }
        };
        this.__deletionAdapterOfSceneLightState = new EntityDeletionOrUpdateAdapter<BridgeAuthRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `scene_lights` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final BridgeAuthRecord entity) {
                // Matches on id only; the other fields of the entity are not used.
                statement.bindLong(1, entity.id);
            }
        };
        this.__updateAdapterOfSceneLightState = new EntityDeletionOrUpdateAdapter<BridgeAuthRecord>(__db) {
            @Override
            public String createQuery() {
                // The ninth placeholder is the WHERE id, so the row is found by its id and keeps
                // it.
                return "UPDATE OR ABORT `scene_lights` SET `id` = ?,`bridge_id` = ?,`light_id` = ?,`hue_light_id` = ?,`scene_id` = ?,`brightness` = ?,`is_on` = ?,`color` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final BridgeAuthRecord entity) {
                bindState(statement, entity);
                // Bound after bindState fills 1 to 8. The value is the same id as placeholder 1,
                // so the id column never changes.
                statement.bindLong(9, entity.id);
            }
        };
        // Compiled once and reused by every deleteBySceneId call instead of building a new
        // statement each time.
        this.__preparedStmtOfDeleteBySceneId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every state row of one scene in a single statement.
                return "DELETE FROM scene_lights WHERE scene_id = ?";
            }
        };
    }

    /**
     * Binds the eight columns in table order, as insert and update both list them.
     */
    static void bindState(final SupportSQLiteStatement statement, final BridgeAuthRecord entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.bridgeId);
        statement.bindLong(3, entity.lightId);
        statement.bindString(4, entity.hueLightId);
        statement.bindLong(5, entity.sceneId);
        statement.bindLong(6, entity.brightness);
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getStatesForScene
        // reads any non-zero value back as true.
        statement.bindLong(7, entity.isOn ? 1 : 0);
        // Placeholder 8 is the last column; update then uses 9 for its WHERE.
        statement.bindLong(8, entity.color);
    }

    @Override
    public Object insert(final BridgeAuthRecord state, final Continuation<? super Long> $completion) {
        // The true flag marks the callable as a write transaction for Room.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                __db.beginTransaction();
                try {
                    // Returns the new row id. An exception skips setTransactionSuccessful, so
                    // endTransaction rolls the insert back.
                    final long _result = __insertionAdapterOfSceneLightState.insertAndReturnId(state);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final BridgeAuthRecord state, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // The changed-row count is dropped, so updating an id that has no row does
                    // nothing without error.
                    __updateAdapterOfSceneLightState.handle(state);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final BridgeAuthRecord state, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                __db.beginTransaction();
                try {
                    // Rows removed, which is 0 when no row carries the state's id.
                    final int _total = __deletionAdapterOfSceneLightState.handle(state);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object findId(final long sceneId, final long lightId, final Continuation<? super Long> $completion) {
        // Reads only the id column, so the cursor in the callable needs just column 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM scene_lights WHERE scene_id = ? AND light_id = ?", 2);
        _statement.bindLong(1, sceneId);
        _statement.bindLong(2, lightId);
        return CoroutinesRoom.execute(__db, false, new Callable<Long>() {
            @Override
            public Long call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // No row, or a NULL id, gives null. When several rows match, only the first
                    // the cursor yields is used; for example, no state of light 4 in scene 9 gives
                    // null.
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : null;
                } finally {
                    _cursor.close();
                    // Releasing returns the bound query to Room, so each call acquires and binds
                    // its own.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getStatesForScene(final long sceneId, final Continuation<? super List<BridgeAuthRecord>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scene_lights WHERE scene_id = ?", 1);
        _statement.bindLong(1, sceneId);
        return CoroutinesRoom.execute(__db, false, new Callable<List<BridgeAuthRecord>>() {
            @Override
            public List<BridgeAuthRecord> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are resolved by name, so the order of the SELECT * columns cannot
                    // shift the fields, and a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBridgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "bridge_id");
                    final int _cursorIndexOfLightId = CursorUtil.getColumnIndexOrThrow(_cursor, "light_id");
                    final int _cursorIndexOfHueLightId = CursorUtil.getColumnIndexOrThrow(_cursor, "hue_light_id");
                    final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "scene_id");
                    final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
                    final int _cursorIndexOfIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_on");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    // Sized from the row count to avoid regrowing the list.
                    final List<BridgeAuthRecord> _result = new ArrayList<BridgeAuthRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new BridgeAuthRecord(_cursor.getLong(_cursorIndexOfId),
                                _cursor.getLong(_cursorIndexOfBridgeId),
                                _cursor.getLong(_cursorIndexOfLightId),
                                _cursor.getString(_cursorIndexOfHueLightId),
                                _cursor.getLong(_cursorIndexOfSceneId),
                                _cursor.getInt(_cursorIndexOfBrightness),
                                _cursor.getInt(_cursorIndexOfIsOn) != 0,
                                _cursor.getInt(_cursorIndexOfColor)));
                    }
                    // An empty list when the scene has no stored states.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteBySceneId(final long sceneId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the transaction and released in the finally block, so the shared
                // statement is freed even if the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySceneId.acquire();
                _stmt.bindLong(1, sceneId);
                __db.beginTransaction();
                try {
                    // The count of deleted rows is discarded; a scene with no states makes this a
                    // no-op.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Release comes after endTransaction, so the statement is free for the next
                    // call only once this transaction is closed.
                    __preparedStmtOfDeleteBySceneId.release(_stmt);
                }
            }
        }, $completion);
    }
}
