/*
 * Persists QuickTile rows in the quick_tiles table and reads them back, either alone or together
 * with their quick_tile_actions rows, on a Room database. The constructor builds the insert,
 * delete and update adapters and one shared UPDATE statement, all tied to the same database. The
 * suspend methods pass their work to CoroutinesRoom.execute, and the observe methods return flows
 * from CoroutinesRoom.createFlow that run their query again whenever a watched table changes.
 * Every read maps cursor columns to a QuickTile the same way: target_type goes through JsonCodec,
 * and enabled is true for any nonzero value. The two observe-with-actions reads first build a map
 * from tile id to an action list and then call the relationship loader, which splits large key
 * sets into batches of at most 999.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.collection.LongSparseArray;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import kotlin.Unit;
import android.database.Cursor;

import app.fenlalia.hueApi.domain.entities.bridge.WhiteListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each abstract QuickTileDao operation is built here from the adapters and statements prepared in
 * the constructor.
 */
public final class QuickTileDaoImpl extends QuickTileDao {
    /**
     * Every statement, cursor, transaction and flow in this class runs against this database, and
     * each adapter is handed it so it can compile its SQL there.
     */
    public final RoomDatabase __db;

    /**
     * Used by insert, through InsertQuickTileCallable, to write one row per entity; its SQL and
     * bind order are defined in the constructor.
     */
    public final EntityInsertionAdapter<QuickTile> __insertionAdapterOfQuickTile;

    public final EntityDeletionOrUpdateAdapter<QuickTile> __deletionAdapterOfQuickTile;

    public final EntityDeletionOrUpdateAdapter<QuickTile> __updateAdapterOfQuickTile;

    /**
     * Compiled once and reused by setEnabled; every acquire must be paired with a release so the
     * next call can take the statement again.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateEnabled;

    /**
     * Builds all the adapters at once. None of them runs SQL until a method of this class uses it.
     */
    public QuickTileDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuickTile = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes bind indexes 1 to 7 below. nullif(?, 0) turns an id
                // of 0 into NULL, so a new QuickTile with id 0 is written without an explicit key
                // and the table's own key rule applies, while any other id is stored as given. OR
                // ABORT makes a constraint clash fail the statement instead of replacing the
                // existing row.
                return "INSERT OR ABORT INTO `quick_tiles` (`id`,`quick_tile_id`,`target_id`,`target_type`,`name`,`enabled`,`resource_name`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object object) {
                final QuickTile entity = (QuickTile) object;
                // The id is bound even when it is 0, because the nullif in the SQL handles that
                // case.
                statement.bindLong(1, entity.id);
                // Nullable strings get an explicit bindNull, because bindString cannot take a null
                // value.
                if (entity.quickTileId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.quickTileId);
                }
                statement.bindLong(3, entity.targetId);
                // The target type is stored as the Integer that JsonCodec.targetTypeToInteger
                // returns, and a null result is written as SQL NULL.
                final Integer _tmp = JsonCodec.targetTypeToInteger(entity.targetType);
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
                if (entity.name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.name);
                }
                // The boolean is stored as 1 or 0. The readers below treat any nonzero value as
                // true.
                final int _tmp_1 = entity.enabled ? 1 : 0;
                statement.bindLong(6, _tmp_1);
                if (entity.resourceName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.resourceName);
                }
            }
        };
        this.__deletionAdapterOfQuickTile = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Rows are deleted by id alone, so the other fields of the QuickTile passed in
                // have no effect.
                return "DELETE FROM `quick_tiles` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object object) {
                final QuickTile entity = (QuickTile) object;
                statement.bindLong(1, entity.id);
            }
        };
        this.__updateAdapterOfQuickTile = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // The WHERE clause finds the row by the entity's id and the SET clause writes
                // every column back. An entity whose id matches no row changes nothing.
                return "UPDATE OR ABORT `quick_tiles` SET `id` = ?,`quick_tile_id` = ?,`target_id` = ?,`target_type` = ?,`name` = ?,`enabled` = ?,`resource_name` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object object) {
                final QuickTile entity = (QuickTile) object;
                // Indexes 1 to 7 follow the same order and null handling as the insert binding, so
                // a row written by either adapter is read back the same way.
                statement.bindLong(1, entity.id);
                if (entity.quickTileId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.quickTileId);
                }
                statement.bindLong(3, entity.targetId);
                final Integer _tmp = JsonCodec.targetTypeToInteger(entity.targetType);
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
                if (entity.name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.name);
                }
                final int _tmp_1 = entity.enabled ? 1 : 0;
                statement.bindLong(6, _tmp_1);
                if (entity.resourceName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.resourceName);
                }
                // Index 8 is bound from the same field as index 1, so an update can never move a
                // row to a different id.
                statement.bindLong(8, entity.id);
            }
        };
        this.__preparedStmtOfUpdateEnabled = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The match is on quick_tile_id rather than id, so every row that shares that
                // quick_tile_id is switched together.
                final String _query = "\n        UPDATE quick_tiles\n        SET enabled = ?\n        WHERE quick_tile_id = ?\n    ";
                return _query;
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final QuickTile quickTile, final Continuation gl) {
        // Runs InsertQuickTileCallable with this DAO and the entity through CoroutinesRoom.execute
        // with its transaction flag set. Following the suspend convention, the Object returned is
        // either the result or a suspension marker, and gl receives the outcome.
        return CoroutinesRoom.execute(__db, true, new InsertQuickTileCallable(this, quickTile), gl);
    }

    @Override
    public Object delete(final QuickTile quickTile, final Continuation gl) {
        // Same calling pattern as insert, with the entity passed to TransactionCallable2.
        return CoroutinesRoom.execute(__db, true, new TransactionCallable2(this, quickTile), gl);
    }

    @Override
    public Object update(final QuickTile quickTile, final Continuation gl) {
        // Same calling pattern as insert, with the entity passed to TransactionCallable.
        return CoroutinesRoom.execute(__db, true, new TransactionCallable(this, quickTile), gl);
    }

    @Override
    public Object deleteByTargets(final List<Long> ids, final TargetType targetType,
            final Continuation<? super Unit> gl) {
        // Deletes, in one transaction, the rows whose target_id is in ids and whose target_type
        // matches. For example, ids [4, 9, 12] give "WHERE target_id IN(?,?,?) AND target_type =
        // ?", with the ids bound at 1 to 3 and the type at 4.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final StringBuilder _sb = new StringBuilder();
                _sb.append("\n");
                _sb.append("        DELETE FROM quick_tiles");
                _sb.append("\n");
                _sb.append("        WHERE target_id IN(");
                final int _inputSize = ids.size();
                // Adds one comma-separated "?" for each element of ids. For a size of 3 that is
                // "?,?,?".
                StringUtil.appendPlaceholders(_sb, _inputSize);
                _sb.append(")");
                _sb.append("\n");
                _sb.append("        AND target_type = ");
                _sb.append("?");
                final String _sql = _sb.append("\n").append("    ").toString();
                // Compiled fresh on each call instead of shared, because the SQL text changes with
                // the size of the list.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (Long _item : ids) {
                    // A null element is bound as NULL, and under SQL comparison that matches no
                    // row.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // Places the target type directly after the last id placeholder. With three ids,
                // that is index 4.
                _argIndex = 1 + _inputSize;
                // The same JsonCodec conversion as the adapters, so the comparison uses the
                // integer that inserts store.
                final Integer _tmp = JsonCodec.targetTypeToInteger(targetType);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp);
                }
                // endTransaction in the finally block commits only if setTransactionSuccessful has
                // run, so an exception from the delete rolls it back.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, gl);
    }

    @Override
    public Object getByQuickTileId(final String id, final Continuation<? super QuickTile> gl) {
        // Returns the row whose quick_tile_id equals id, or null when there is none. If several
        // rows share that value, only the first one the cursor yields is returned. A null id binds
        // NULL, which "=" never matches, so that call returns null.
        final String _sql = "SELECT * FROM quick_tiles WHERE quick_tile_id = ?";
        // Acquired and bound before the callable runs. It is released in that callable's finally
        // block, so each call to this method gets its own single-use query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The false flag runs the read outside a transaction, since a single SELECT needs none.
        return CoroutinesRoom.execute(__db, false, new Callable<QuickTile>() {
            @Override
            public QuickTile call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getColumnIndexOrThrow makes the whole read fail if the result lacks any
                    // expected column, unlike the relationship loader below, which falls back to
                    // defaults.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfQuickTileId = CursorUtil.getColumnIndexOrThrow(_cursor, "quick_tile_id");
                    final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
                    final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "target_type");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                    final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_name");
                    final QuickTile _result;
                    // Only the first row is read. With no rows, the result is null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpQuickTileId;
                        if (_cursor.isNull(_cursorIndexOfQuickTileId)) {
                            _tmpQuickTileId = null;
                        } else {
                            _tmpQuickTileId = _cursor.getString(_cursorIndexOfQuickTileId);
                        }
                        final long _tmpTargetId;
                        _tmpTargetId = _cursor.getLong(_cursorIndexOfTargetId);
                        final TargetType _tmpTargetType;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTargetType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTargetType);
                        }
                        // A NULL target_type is passed as a null Integer to
                        // JsonCodec.integerToTargetType, and what comes back depends on that
                        // method.
                        _tmpTargetType = JsonCodec.integerToTargetType(_tmp);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final boolean _tmpEnabled;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                        // Any nonzero value reads as true, such as 1 or 2; only 0 is false.
                        _tmpEnabled = _tmp_1 != 0;
                        final String _tmpResourceName;
                        if (_cursor.isNull(_cursorIndexOfResourceName)) {
                            _tmpResourceName = null;
                        } else {
                            _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
                        }
                        _result = new QuickTile(_tmpId,_tmpQuickTileId,_tmpTargetId,_tmpTargetType,_tmpName,_tmpEnabled,_tmpResourceName);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor and gives the pooled query back, which is why this
                    // callable can run only once.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, gl);
    }

    @Override
    public Flow<QuickTileWithActions> observeWithActionsById(final long quickTileId) {
        final String _sql = "SELECT * FROM quick_tiles WHERE id = ?";
        // Kept for the whole life of the flow and reused on every run, so it is released in
        // finalize rather than after a query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, quickTileId);
        return CoroutinesRoom.createFlow(__db, true, new String[] {"quick_tile_actions",
                    "quick_tiles"}, new Callable<QuickTileWithActions>() {
            @Override
            public QuickTileWithActions call() throws Exception {
                // The tile query and the action query run in one transaction, so the actions are
                // read from the same database state as the tile.
                __db.beginTransaction();
                try {
                    // The true argument lets DBUtil copy the cursor before it is walked twice.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfQuickTileId = CursorUtil.getColumnIndexOrThrow(_cursor, "quick_tile_id");
                        final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
                        final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "target_type");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                        final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_name");
                        // Maps each tile id to the list that will receive its actions. The 10 is
                        // only an initial capacity.
                        final LongSparseArray<ArrayList<QuickTileAction>> _collectionActions = new LongSparseArray<ArrayList<QuickTileAction>>(10);
                        // The first pass gives every distinct id an empty list, so a tile with no
                        // actions ends up with an empty list rather than none. The duplicate check
                        // keeps one shared list per id.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<QuickTileAction> _tmpRelation = _collectionActions.get(_tmpKey);
                            if (_tmpRelation == null) {
                                _tmpRelation = new ArrayList<QuickTileAction>();
                                _collectionActions.put(_tmpKey, _tmpRelation);
                            }
                        }
                        // Rewinds the cursor so that reading the rows below starts again from the
                        // first row.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in place. It must run after the ids are registered and
                        // before the row is read, because the result looks up the same map.
                        __fetchRelationshipquickTileActionsAsappFenlaliaQuickTileAction(_collectionActions);
                        final QuickTileWithActions _result;
                        if (_cursor.moveToFirst()) {
                            final QuickTile _tmpQuickTile;
                            // A QuickTile is built unless every column of the row is NULL. In that
                            // case the result holds a null tile but still carries an action list.
                            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfQuickTileId) && _cursor.isNull(_cursorIndexOfTargetId) && _cursor.isNull(_cursorIndexOfTargetType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfResourceName))) {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpQuickTileId;
                                if (_cursor.isNull(_cursorIndexOfQuickTileId)) {
                                    _tmpQuickTileId = null;
                                } else {
                                    _tmpQuickTileId = _cursor.getString(_cursorIndexOfQuickTileId);
                                }
                                final long _tmpTargetId;
                                _tmpTargetId = _cursor.getLong(_cursorIndexOfTargetId);
                                final TargetType _tmpTargetType;
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfTargetType)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfTargetType);
                                }
                                _tmpTargetType = JsonCodec.integerToTargetType(_tmp);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final boolean _tmpEnabled;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                                _tmpEnabled = _tmp_1 != 0;
                                final String _tmpResourceName;
                                if (_cursor.isNull(_cursorIndexOfResourceName)) {
                                    _tmpResourceName = null;
                                } else {
                                    _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
                                }
                                _tmpQuickTile = new QuickTile(_tmpId,_tmpQuickTileId,_tmpTargetId,_tmpTargetType,_tmpName,_tmpEnabled,_tmpResourceName);
                            } else {
                                _tmpQuickTile = null;
                            }
                            final ArrayList<QuickTileAction> _tmpQuickTileActions;
                            final long _tmpKey_1;
                            // The id column is read again as the key. The fresh empty list below
                            // is used only if that key was never registered in the first pass.
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            final ArrayList<QuickTileAction> _tmpRelation_1 = _collectionActions.get(_tmpKey_1);
                            if (_tmpRelation_1 != null) {
                                _tmpQuickTileActions = _tmpRelation_1;
                            } else {
                                _tmpQuickTileActions = new ArrayList<QuickTileAction>();
                            }
                            // The list placed in the result is the same object the loader filled,
                            // not a copy.
                            _result = new QuickTileWithActions(_tmpQuickTile,_tmpQuickTileActions);
                        } else {
                            _result = null;
                        }
                        // Success is marked only once the result is built, so any exception ends
                        // the transaction without committing.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // Runs when the callable is garbage-collected. Every emission reuses the
                // statement, so this is the only point where it is released.
                _statement.release();
            }
        });
    }

    @Override
    public Flow<QuickTileWithActions> observeWithActionsByQuickTileId(final String id) {
        final String _sql = "SELECT * FROM quick_tiles WHERE quick_tile_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        return CoroutinesRoom.createFlow(__db, true, new String[] {"quick_tile_actions",
                    "quick_tiles"}, new Callable<QuickTileWithActions>() {
            @Override
            public QuickTileWithActions call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfQuickTileId = CursorUtil.getColumnIndexOrThrow(_cursor, "quick_tile_id");
                        final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
                        final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "target_type");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                        final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_name");
                        final LongSparseArray<ArrayList<QuickTileAction>> _collectionActions = new LongSparseArray<ArrayList<QuickTileAction>>(10);
                        // Registers an empty action list for each tile id before the actions are
                        // loaded.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<QuickTileAction> _tmpRelation = _collectionActions.get(_tmpKey);
                            if (_tmpRelation == null) {
                                _tmpRelation = new ArrayList<QuickTileAction>();
                                _collectionActions.put(_tmpKey, _tmpRelation);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Loads the actions into the lists registered above, in place, before the
                        // first row is mapped.
                        __fetchRelationshipquickTileActionsAsappFenlaliaQuickTileAction(_collectionActions);
                        final QuickTileWithActions _result;
                        if (_cursor.moveToFirst()) {
                            final QuickTile _tmpQuickTile;
                            // All columns NULL yields a null tile; otherwise the row is mapped as
                            // in the other reads.
                            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfQuickTileId) && _cursor.isNull(_cursorIndexOfTargetId) && _cursor.isNull(_cursorIndexOfTargetType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfResourceName))) {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpQuickTileId;
                                if (_cursor.isNull(_cursorIndexOfQuickTileId)) {
                                    _tmpQuickTileId = null;
                                } else {
                                    _tmpQuickTileId = _cursor.getString(_cursorIndexOfQuickTileId);
                                }
                                final long _tmpTargetId;
                                _tmpTargetId = _cursor.getLong(_cursorIndexOfTargetId);
                                final TargetType _tmpTargetType;
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfTargetType)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfTargetType);
                                }
                                _tmpTargetType = JsonCodec.integerToTargetType(_tmp);
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final boolean _tmpEnabled;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                                _tmpEnabled = _tmp_1 != 0;
                                final String _tmpResourceName;
                                if (_cursor.isNull(_cursorIndexOfResourceName)) {
                                    _tmpResourceName = null;
                                } else {
                                    _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
                                }
                                _tmpQuickTile = new QuickTile(_tmpId,_tmpQuickTileId,_tmpTargetId,_tmpTargetType,_tmpName,_tmpEnabled,_tmpResourceName);
                            } else {
                                _tmpQuickTile = null;
                            }
                            final ArrayList<QuickTileAction> _tmpQuickTileActions;
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            final ArrayList<QuickTileAction> _tmpRelation_1 = _collectionActions.get(_tmpKey_1);
                            if (_tmpRelation_1 != null) {
                                _tmpQuickTileActions = _tmpRelation_1;
                            } else {
                                _tmpQuickTileActions = new ArrayList<QuickTileAction>();
                            }
                            _result = new QuickTileWithActions(_tmpQuickTile,_tmpQuickTileActions);
                        } else {
                            _result = null;
                        }
                        // Commits only after the result is complete, so an exception anywhere
                        // leaves the transaction uncommitted.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // Releases the flow's reused statement only when this callable is collected.
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<QuickTile>> observeAll() {
        final String _sql = "SELECT * FROM quick_tiles";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"quick_tiles"}, new Callable<List<QuickTile>>() {
            @Override
            public List<QuickTile> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfQuickTileId = CursorUtil.getColumnIndexOrThrow(_cursor, "quick_tile_id");
                    final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
                    final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "target_type");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                    final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_name");
                    // Sized to the row count so adding the rows never has to grow the list.
                    final List<QuickTile> _result = new ArrayList<QuickTile>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QuickTile _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpQuickTileId;
                        if (_cursor.isNull(_cursorIndexOfQuickTileId)) {
                            _tmpQuickTileId = null;
                        } else {
                            _tmpQuickTileId = _cursor.getString(_cursorIndexOfQuickTileId);
                        }
                        final long _tmpTargetId;
                        _tmpTargetId = _cursor.getLong(_cursorIndexOfTargetId);
                        final TargetType _tmpTargetType;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfTargetType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfTargetType);
                        }
                        _tmpTargetType = JsonCodec.integerToTargetType(_tmp);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final boolean _tmpEnabled;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                        _tmpEnabled = _tmp_1 != 0;
                        final String _tmpResourceName;
                        if (_cursor.isNull(_cursorIndexOfResourceName)) {
                            _tmpResourceName = null;
                        } else {
                            _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
                        }
                        _item = new QuickTile(_tmpId,_tmpQuickTileId,_tmpTargetId,_tmpTargetType,_tmpName,_tmpEnabled,_tmpResourceName);
                        // One QuickTile per row, in cursor order. Unlike the observe-with-actions
                        // reads, no row is skipped and no all-NULL check is made.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement is shared by every run of the flow, so it is released only when
                // this callable is collected.
                _statement.release();
            }
        });
    }

    @Override
    public Object setEnabled(final String id, final boolean enabled, final Continuation<? super Unit> gl) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Takes the shared compiled statement. Its parameters are rebound on every call,
                // so values from an earlier call are never reused.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEnabled.acquire();
                int _argIndex = 1;
                final int _tmp = enabled ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                // Index 2 is the quick_tile_id in the WHERE clause, after the enabled value at
                // index 1.
                _argIndex = 2;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                // The statement is already bound when the transaction opens, and the transaction
                // ends before the statement is handed back.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // hand the shared statement back so it can be reused
                    __preparedStmtOfUpdateEnabled.release(_stmt);
                }
            }
        }, gl);
    }

    /**
     * Appends to each list in _map the QuickTileAction rows whose quick_tile_id equals that list's
     * key, changing the lists in place and returning nothing. Keys with no matching action keep
     * their lists as they were.
     */
    public final void __fetchRelationshipquickTileActionsAsappFenlaliaQuickTileAction(
            final LongSparseArray<ArrayList<QuickTileAction>> _map) {
        // An empty map sends no query at all.
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // query in chunks of at most 999 keys
            LongSparseArray<ArrayList<QuickTileAction>> _tmpInnerMap = new LongSparseArray<ArrayList<QuickTileAction>>(999);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            // Copies keys into batches and calls itself once per batch. For example, 2500 keys
            // give two batches of 999 when _tmpIndex reaches 999, and after the loop the last 502
            // are loaded. Each batch holds the same list objects as _map, so filling a batch fills
            // _map.
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipquickTileActionsAsappFenlaliaQuickTileAction(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<QuickTileAction>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipquickTileActionsAsappFenlaliaQuickTileAction(_tmpInnerMap);
            }
            // Returns here so the unsplit query below never runs with more than 999 keys.
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Selects only the four columns that are mapped below and adds one placeholder per key.
        // Three keys give "IN (?,?,?)".
        _stringBuilder.append("SELECT `id`,`quick_tile_id`,`type`,`presses` FROM `quick_tile_actions` WHERE `quick_tile_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The keys are the only parameters, so the count equals the number of keys.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in _map order, and results are matched back by value, so order does not
        // matter.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Opens no transaction of its own. The observe reads that call this already hold one.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing. A missing key column leaves every
            // list unchanged.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "quick_tile_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfQuickTileId = CursorUtil.getColumnIndex(_cursor, "quick_tile_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfPresses = CursorUtil.getColumnIndex(_cursor, "presses");
            while (_cursor.moveToNext()) {
                final long _key;
                _key = _cursor.getLong(_itemKeyIndex);
                // A row whose key is not in this map, which can happen within a batch, is skipped.
                final ArrayList<QuickTileAction> _tmpRelation = _map.get(_key);
                if (_tmpRelation != null) {
                    final QuickTileAction _item_1;
                    final long _tmpId;
                    // A missing column falls back to 0 or null here rather than failing the read.
                    if (_cursorIndexOfId == -1) {
                        _tmpId = 0;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                    }
                    final long _tmpQuickId;
                    if (_cursorIndexOfQuickTileId == -1) {
                        _tmpQuickId = 0;
                    } else {
                        // quick_tile_id is read as a long, the same value that was used as the
                        // key.
                        _tmpQuickId = _cursor.getLong(_cursorIndexOfQuickTileId);
                    }
                    final ActionType _tmpType;
                    if (_cursorIndexOfType == -1) {
                        _tmpType = null;
                    } else {
                        final int __v;
                        __v = _cursor.getInt(_cursorIndexOfType);
                        // The stored int is matched against ActionType.getCode() by a linear scan
                        // of values(), and the first match wins. A code that no constant has
                        // throws NoSuchElementException and fails the whole read.
                        final ActionType[] _values = ActionType.values();
                        int _valueIndex = 0;
                        ActionType _match;
                        while (true) {
                            if (_valueIndex >= _values.length) {
                                throw new NoSuchElementException("Array contains no element matching the predicate.");
                            }
                            _match = _values[_valueIndex];
                            if (_match.getCode() == __v) {
                                break;
                            }
                            _valueIndex++;
                        }
                        _tmpType = _match;
                    }
                    final int _tmpPresses;
                    if (_cursorIndexOfPresses == -1) {
                        _tmpPresses = 0;
                    } else {
                        _tmpPresses = _cursor.getInt(_cursorIndexOfPresses);
                    }
                    _item_1 = new QuickTileAction(_tmpId,_tmpQuickId,_tmpType,_tmpPresses);
                    // Actions are appended in cursor order. The query has no ORDER BY, so that
                    // order is whatever the database returns.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // The cursor is closed even when the enum lookup throws.
            _cursor.close();
        }
    }
}
