/*
 * Reads and writes rows of the bridge_element_filters table, which has the columns id, elementId,
 * type and location. The constructor builds the insert, update and delete adapters and a pooled
 * delete-by-location statement, and the methods below use them through the fields. Each write
 * hands a callable to CoroutinesRoom.execute, and that callable opens an explicit transaction that
 * commits only if its statement returns without throwing. Enum fields are written as integers
 * through JsonCodec, and a null result is bound as SQL NULL. getByLocation returns a Flow that
 * runs its query again whenever the table changes.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BridgeElementFilterDaoImpl extends BridgeElementFilterDao {
    /**
     * Every statement here is compiled against this database, and its transactions wrap each
     * write.
     */
    public final RoomDatabase database;

    /**
     * Used by both insert and insertAll; a single adapter serves one entity or a whole list.
     */
    public final EntityInsertionAdapter<BridgeElementFilter> insertionAdapter;

    /**
     * Binds only the primary key, so the entity's other fields have no effect on which row is
     * deleted.
     */
    public final EntityDeletionOrUpdateAdapter<BridgeElementFilter> deletionAdapter;

    /**
     * Rewrites all four columns of the row whose id equals the entity's filterId.
     */
    public final EntityDeletionOrUpdateAdapter<BridgeElementFilter> updateAdapter;

    /**
     * Pooled statement shared across deleteByLocation calls; each call must acquire it and then
     * release it.
     */
    public final SharedSQLiteStatement deleteByLocationStatement;

    public BridgeElementFilterDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BridgeElementFilter>(database) {
            @Override
            public String createQuery() {
                // nullif turns a filterId of 0 into NULL, so an entity still holding the default 0
                // is not stored with 0 as its key. OR ABORT makes a constraint conflict fail the
                // statement with an exception.
                return "INSERT OR ABORT INTO `bridge_element_filters` (`id`,`elementId`,`type`,`location`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BridgeElementFilter entity) {
                statement.bindLong(1, entity.filterId);
                statement.bindLong(2, entity.elementId);
                // When the converter yields null, column 3 is bound as SQL NULL instead of a
                // number. Column 4 below is handled the same way.
                final Integer _tmp = JsonCodec.filterTypeToInteger(entity.type);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                final Integer _tmp_1 = JsonCodec.hueListTypeToInteger(entity.location);
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BridgeElementFilter>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `bridge_element_filters` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BridgeElementFilter entity) {
                statement.bindLong(1, entity.filterId);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BridgeElementFilter>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `bridge_element_filters` SET `id` = ?,`elementId` = ?,`type` = ?,`location` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BridgeElementFilter entity) {
                statement.bindLong(1, entity.filterId);
                statement.bindLong(2, entity.elementId);
                final Integer _tmp = JsonCodec.filterTypeToInteger(entity.type);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                final Integer _tmp_1 = JsonCodec.hueListTypeToInteger(entity.location);
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                // filterId is bound twice, as the new id at 1 and as the WHERE key at 5, so the
                // row keeps its id.
                statement.bindLong(5, entity.filterId);
            }
        };
        new AtomicBoolean(false);
        this.deleteByLocationStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "\n"
                        + "        DELETE FROM bridge_element_filters\n"
                        + "        WHERE location = ?\n"
                        + "    ";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final BridgeElementFilter item, final Continuation<? super Long> $completion) {
        // The returned Object follows the Kotlin suspend convention: it is either the result
        // itself or the coroutine suspension marker.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Success is marked only after the insert returns. If the insert throws,
                // endTransaction runs without the mark and the write is rolled back.
                database.beginTransaction();
                try {
                    // The id returned is the row id that SQLite assigned to the new row.
                    final Long _result = insertionAdapter.insertAndReturnId(item);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<BridgeElementFilter> items, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // All items share one transaction, so a failure on any item rolls back the
                    // whole batch.
                    insertionAdapter.insert(items);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final BridgeElementFilter item, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle reports a count of changed rows, which is discarded here; an id with
                    // no matching row changes nothing and does not throw.
                    updateAdapter.handle(item);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final BridgeElementFilter item, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // As with update, a missing row is a silent no-op.
                    deletionAdapter.handle(item);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByLocation(final HueListType location,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The argument is bound before the transaction starts. The outer finally releases
                // the statement back to the shared slot even if the delete throws.
                final SupportSQLiteStatement _stmt = deleteByLocationStatement.acquire();
                final Integer _tmp = JsonCodec.hueListTypeToInteger(location);
                if (_tmp == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindLong(1, _tmp);
                }
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteByLocationStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByElementIdsAndType(final List<Long> elementIds, final FilterType type,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The SQL is rebuilt on every call because the number of IN placeholders follows
                // the list size, so one shared statement cannot serve every call.
                final StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("\n");
                _stringBuilder.append("        DELETE FROM bridge_element_filters");
                _stringBuilder.append("\n");
                _stringBuilder.append("        WHERE elementId IN(");
                final int _inputSize = elementIds.size();
                // For elementIds [5, 9, 12] this writes ?,?,?. The ids then bind to indexes 1 to 3
                // and the type binds to index 4.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                _stringBuilder.append("\n");
                _stringBuilder.append("        AND type = ");
                _stringBuilder.append("?");
                _stringBuilder.append("\n");
                _stringBuilder.append("        ");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                int _argIndex = 1;
                for (Long _item : elementIds) {
                    // A null element in the list is bound as SQL NULL, which matches no row inside
                    // IN.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The type placeholder always comes after every id placeholder, at index size + 1.
                _argIndex = 1 + _inputSize;
                final Integer _tmp = JsonCodec.filterTypeToInteger(type);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<BridgeElementFilter>> getByLocation(final HueListType location) {
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM bridge_element_filters\n"
                + "        WHERE location = ?\n"
                + "    ";
        // The argument is bound once, here. Every run of the Flow reuses this same query and
        // binding.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final Integer _tmp = JsonCodec.hueListTypeToInteger(location);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, _tmp);
        }
        // Emits the list when collected and again each time Room reports a change to
        // bridge_element_filters; false means each run is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[] {"bridge_element_filters"}, new Callable<List<BridgeElementFilter>>() {
            @Override
            public List<BridgeElementFilter> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are resolved by name on every run, and a missing column
                    // throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfElementId = CursorUtil.getColumnIndexOrThrow(_cursor, "elementId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final List<BridgeElementFilter> _result = new ArrayList<BridgeElementFilter>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BridgeElementFilter _item;
                        final long _tmpFilterId;
                        _tmpFilterId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpElementId;
                        _tmpElementId = _cursor.getLong(_cursorIndexOfElementId);
                        final FilterType _tmpType;
                        final Integer _tmp;
                        // A NULL type column leaves the entity's type null instead of passing a
                        // value to fromValue.
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfType);
                        }
                        _tmpType = _tmp == null ? null : FilterType.Companion.fromValue(_tmp);
                        HueListType _tmpLocation = null;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfLocation);
                        }
                        if (_tmp_1 != null) {
                            // Look up the list type by its stored value, falling back to Groups
                            final HueListType[] _values = HueListType.values();
                            int _index = 0;
                            // Only the first two constants are tried. A stored value equal to
                            // values()[1].toInt() stops at index 1, while a value matching neither
                            // reaches index 2 and becomes Groups. A NULL column skips this loop
                            // and leaves location null.
                            while (true) {
                                if (_index >= 2) {
                                    _tmpLocation = HueListType.Groups;
                                    break;
                                }
                                _tmpLocation = _values[_index];
                                if (_tmpLocation.toInt() == _tmp_1) {
                                    break;
                                }
                                _index++;
                            }
                        }
                        _item = new BridgeElementFilter(_tmpFilterId,_tmpElementId,_tmpType,_tmpLocation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even if building an entity throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query to Room once this callable is finalized, so the query
                // stays held for as long as the Flow can still run.
                _statement.release();
            }
        });
    }
}
