/*
 * Stores and reads rows of the group_light_join table, where each row pairs a group_id with a
 * light_id, and reads groups and lights through that table. The constructor prepares three entity
 * adapters and one shared delete statement. Every write and one-shot read is handed to
 * CoroutinesRoom.execute as a suspending call that returns through the given Continuation. The
 * Flow methods keep their query for every re-run and release it only in finalize. The three group
 * Flows read group rows in two passes around fillGroupIds, which attaches each group's light ids
 * from the join table inside the same transaction.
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

/**
 * Holds the database and the prepared write statements as final fields, so every call on one
 * instance works against the RoomDatabase passed to the constructor and reuses the same adapters
 * and shared statement.
 */
public final class GroupLightJoinDao extends AppContext {
    /**
     * Used by every query and by each beginTransaction, setTransactionSuccessful and
     * endTransaction call below. The Flow methods also hand it to CoroutinesRoom.createFlow, which
     * watches its tables for changes and re-runs the query.
     */
    public final RoomDatabase db;
    public final EntityInsertionAdapter<GroupLightEntity> insertionAdapter;
    /**
     * Its SQL matches rows by id only, so the group_id and light_id of the entity handed to it are
     * never bound.
     */
    public final EntityDeletionOrUpdateAdapter<GroupLightEntity> deletionAdapter;
    /**
     * Its SQL rewrites all three columns of the row whose id equals the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<GroupLightEntity> updateAdapter;
    /**
     * Reused by every deleteByGroupId call. acquire() hands out the compiled statement and
     * release() returns it, so each acquire must be paired with a release, including when the
     * delete throws.
     */
    public final SharedSQLiteStatement deleteByGroupStatement;

    public GroupLightJoinDao(RoomDatabase database) {
        db = database;
        // Insert adapter. Bind positions 1 to 3 must follow the column order in the SQL returned
        // by createQuery(): id, group_id, light_id. Reordering either side alone would store values
        // in the wrong columns.
        insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                final GroupLightEntity join = (GroupLightEntity) value;
                statement.bindLong(1, join.id);
                statement.bindLong(2, join.groupId);
                statement.bindLong(3, join.lightId);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 inserts
                // NULL into id, while any other id is inserted as given. OR ABORT makes a
                // constraint conflict, such as an id that is already present, abort this statement
                // and raise an exception instead of replacing the existing row.
                return "INSERT OR ABORT INTO `group_light_join` (`id`,`group_id`,`light_id`) VALUES (nullif(?, 0),?,?)";
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                // Only the id is bound, so the group and light values of the passed entity play no
                // part. An id with no matching row deletes nothing and raises no error.
                statement.bindLong(1, ((GroupLightEntity) value).id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `group_light_join` WHERE `id` = ?";
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                final GroupLightEntity join = (GroupLightEntity) value;
                statement.bindLong(1, join.id);
                statement.bindLong(2, join.groupId);
                statement.bindLong(3, join.lightId);
                // Position 4 is the WHERE id, and position 1 writes the same id back, so the key
                // itself never changes through this update. Example: entity (5, 2, 9) runs SET
                // id=5, group_id=2, light_id=9 WHERE id=5.
                statement.bindLong(4, join.id);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `group_light_join` SET `id` = ?,`group_id` = ?,`light_id` = ? WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
        deleteByGroupStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every join row for the group in one statement. The lights and groups
                // tables are not touched by this SQL, and a group id with no join rows deletes
                // nothing.
                return "\n        DELETE FROM group_light_join\n        WHERE group_id = ?\n    ";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public java.lang.Object insert(final GroupLightEntity join, final Continuation continuation) {
        // The true argument asks CoroutinesRoom.execute to run the callable inside a transaction.
        // The Object returned is either the finished result or the coroutine suspension marker, as
        // for any call that takes a Continuation.
        return CoroutinesRoom.execute(db, true,
                new InsertGroupLightCallable(this, join), continuation);
    }

    @Override
    public java.lang.Object delete(final GroupLightEntity join, final Continuation continuation) {
        // Same pattern as insert: this DAO and the entity go to the callable, and true requests a
        // transaction around it.
        return CoroutinesRoom.execute(db, true,
                new DeleteGroupLightCallable(this, join), continuation);
    }

    @Override
    public java.lang.Object update(final GroupLightEntity join, final Continuation continuation) {
        // The row is chosen by join.id, and its group_id and light_id are overwritten with the
        // entity's values.
        return CoroutinesRoom.execute(db, true,
                new UpdateGroupLightCallable(this, join), continuation);
    }

    @Override
    public java.lang.Object deleteByGroupId(final long groupId,
            final Continuation<? super Unit> continuation) {
        // The callable itself also begins and ends a transaction around the delete, inside the one
        // requested by the true argument.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired and bound before beginTransaction and released in the
                // finally after endTransaction, so it is handed back whether or not the delete
                // succeeds.
                final SupportSQLiteStatement stmt = deleteByGroupStatement.acquire();
                stmt.bindLong(1, groupId);
                db.beginTransaction();
                // setTransactionSuccessful sits after the delete inside the try. If the delete
                // throws, it is skipped while endTransaction in the finally still runs.
                try {
                    // Returns the count of deleted rows, which is discarded; the caller only ever
                    // receives Unit.
                    stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteByGroupStatement.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public java.lang.Object getJoinsByGroupId(final long groupId,
            final Continuation<? super List<GroupLightEntity>> continuation) {
        // Acquired and bound on the calling thread before execute, then released in the callable's
        // finally, so each call of this method owns one query that is run exactly once.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM group_light_join WHERE group_id = ?", 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, groupId);
        // false means no transaction is requested for this single SELECT.
        return CoroutinesRoom.execute(db, false, new Callable<List<GroupLightEntity>>() {
            @Override
            public List<GroupLightEntity> call() {
                final Cursor _cursor = DBUtil.query(db, query, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop, so every row
                    // afterwards is read by position.
                    final int _cursorIndexOfId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "id");
                    final int _cursorIndexOfGroupId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "group_id");
                    final int _cursorIndexOfLightId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "light_id");
                    // Presized to the row count. A group with no join rows returns an empty list,
                    // not null.
                    final List<GroupLightEntity> _result = new ArrayList<GroupLightEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _item;
                        _item = _cursor.getLong(_cursorIndexOfId);
                        final long _item_1;
                        _item_1 = _cursor.getLong(_cursorIndexOfGroupId);
                        final long _item_2;
                        _item_2 = _cursor.getLong(_cursorIndexOfLightId);
                        // Constructor order is id, group id, light id, matching the three reads
                        // above.
                        _result.add(new GroupLightEntity(_item,_item_1,_item_2));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public java.lang.Object getLightsByGroupId(final long groupId,
            final Continuation<? super List<LightEntity>> continuation) {
        // Only light columns are selected through l.*, and the join keeps just the lights that
        // have a join row for this group. If the same light has two join rows for one group, it
        // appears twice in the result.
        final String _sql = "\n"
                + "        SELECT l.*\n"
                + "        FROM lights l\n"
                + "        INNER JOIN group_light_join ON l.id = group_light_join.light_id\n"
                + "        WHERE group_light_join.group_id=?\n"
                + "        ";
        // One bound argument, the group id; released in the callable's finally like
        // getJoinsByGroupId.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, groupId);
        return CoroutinesRoom.execute(db, false, new Callable<List<LightEntity>>() {
            @Override
            public List<LightEntity> call() {
                final Cursor _cursor = DBUtil.query(db, query, false, null);
                try {
                    // Light columns use snake_case names, unlike the group columns read by the
                    // group queries below, which use names such as hueId and bridgeId.
                    final int _cursorIndexOfId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "id");
                    final int _cursorIndexOfHueId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "hue_id");
                    final int _cursorIndexOfBridgeId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "bridge_id");
                    final int _cursorIndexOfName = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "name");
                    final int _cursorIndexOfModelId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "model_id");
                    final int _cursorIndexOfSwVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_version");
                    final int _cursorIndexOfLightType = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "light_type");
                    final int _cursorIndexOfBrightness = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "brightness");
                    final int _cursorIndexOfIsOn = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "is_on");
                    final int _cursorIndexOfColor = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "color");
                    final int _cursorIndexOfReachable = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "reachable");
                    final int _cursorIndexOfMode = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "mode");
                    final int _cursorIndexOfArchType = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "arch_type");
                    final List<LightEntity> _result = new ArrayList<LightEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _item;
                        _item = _cursor.getLong(_cursorIndexOfId);
                        final String _item_1;
                        _item_1 = _cursor.getString(_cursorIndexOfHueId);
                        final long _item_2;
                        _item_2 = _cursor.getLong(_cursorIndexOfBridgeId);
                        final String _item_3;
                        _item_3 = _cursor.getString(_cursorIndexOfName);
                        final String _item_4;
                        _item_4 = _cursor.getString(_cursorIndexOfModelId);
                        final String _item_5;
                        _item_5 = _cursor.getString(_cursorIndexOfSwVersion);
                        final int _item_6;
                        _item_6 = _cursor.getInt(_cursorIndexOfLightType);
                        final int _item_7;
                        _item_7 = _cursor.getInt(_cursorIndexOfBrightness);
                        final boolean _item_8;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsOn);
                        // SQLite has no boolean column type, so is_on is stored as an integer; any
                        // non-zero value counts as true and 0 gives false. reachable below is read
                        // the same way.
                        _item_8 = _tmp != 0;
                        final int _item_9;
                        _item_9 = _cursor.getInt(_cursorIndexOfColor);
                        final boolean _item_10;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfReachable);
                        _item_10 = _tmp_1 != 0;
                        final LightMode _item_11;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfMode);
                        // The stored text, as read from the cursor, is turned into a LightMode by
                        // JsonCodec.
                        _item_11 = JsonCodec.stringToLightMode(_tmp_2);
                        final String _item_12;
                        _item_12 = _cursor.getString(_cursorIndexOfArchType);
                        // Argument order is id, hue_id, bridge_id, name, model_id, sw_version,
                        // light_type, brightness, is_on, color, reachable, mode, arch_type. The
                        // observe methods look columns up in a different order but build
                        // LightEntity with this same argument order.
                        _result.add(new LightEntity(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11,_item_12));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<GroupItem>> getAllGroups() {
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM groups\n"
                + "        ";
        // Acquired once for the whole life of the Flow: every re-run of call() reuses this query,
        // and it is released only in finalize below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flow re-runs call() when group_light_join or groups changes, so a membership edit as
        // well as a group edit emits a new list. A change to the lights table alone does not
        // re-run it, since lights is not in this list.
        return CoroutinesRoom.createFlow(db, true, new String[] {
            "group_light_join","groups"}, new Callable<List<GroupItem>>() {
            @Override
            public List<GroupItem> call() {
                // The groups and their light ids are read between beginTransaction() and
                // endTransaction(). setTransactionSuccessful() runs only after the whole result is
                // built, so any exception skips it but still reaches endTransaction().
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, query, true, null);
                    try {
                        final int _cursorIndexOfId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "id");
                        final int _cursorIndexOfHueId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "hueId");
                        final int _cursorIndexOfBridgeId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "bridgeId");
                        final int _cursorIndexOfName = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "name");
                        final int _cursorIndexOfGroupType = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "groupType");
                        final int _cursorIndexOfGroupClass = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "groupClass");
                        final int _cursorIndexOfPosition = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "position");
                        final int _cursorIndexOfStreaming = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "streaming");
                        final int _cursorIndexOfShowInNotification = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "showInNotification");
                        // Maps each group id to the list that will hold its light ids. The first
                        // pass only creates empty lists, one per distinct id; 10 is just the
                        // starting capacity.
                        final LongSparseArray<ArrayList<Long>> _collectionlightIds = new LongSparseArray<ArrayList<Long>>(10);
                        while (_cursor.moveToNext()) {
                            // A row with a NULL id gets no entry here, and in the second pass it
                            // receives a fresh empty list instead.
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                // A repeated id finds the list already stored, so two rows with
                                // the same id would share one list object.
                                ArrayList<Long> _tmpRelation = _collectionlightIds.get(_tmpKey);
                                if (_tmpRelation == null) {
                                    _tmpRelation = new ArrayList<Long>();
                                    _collectionlightIds.put(_tmpKey, _tmpRelation);
                                }
                            }
                        }
                        // Rewinds to before the first row so the next moveToNext() lands on row 0
                        // again; without it the second loop would find no rows left.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in place with one IN query for all collected ids, so the
                        // GroupItems built below receive the already-filled list objects taken
                        // from the map.
                        fillGroupIds(_collectionlightIds);
                        final List<GroupItem> _result = new ArrayList<GroupItem>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final GroupItem _item;
                            final HueGroup2 _tmpGroup;
                            // The group object is left null only when all nine columns are NULL;
                            // if any one of them has a value, a HueGroup2 is built from the row.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfHueId) && _cursor.isNull(_cursorIndexOfBridgeId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfGroupType) && _cursor.isNull(_cursorIndexOfGroupClass) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfStreaming) && _cursor.isNull(_cursorIndexOfShowInNotification)) {
                                _tmpGroup = null;
                            } else {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpHueId;
                                _tmpHueId = _cursor.getString(_cursorIndexOfHueId);
                                final long _tmpBridgeId;
                                _tmpBridgeId = _cursor.getLong(_cursorIndexOfBridgeId);
                                final String _tmpName;
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                                final ResourceType _tmpGroupType;
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfGroupType);
                                // Group type and group class are stored as text and converted by
                                // JsonCodec from the raw string, which may be null if the column
                                // is NULL.
                                _tmpGroupType = JsonCodec.groupTypeFromString(_tmp);
                                final GroupClass _tmpGroupClass;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfGroupClass);
                                _tmpGroupClass = JsonCodec.groupClassFromString(_tmp_1);
                                final int _tmpPosition;
                                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                                final boolean _tmpStreaming;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfStreaming);
                                // streaming and showInNotification are integers where any non-zero
                                // value means true.
                                _tmpStreaming = _tmp_2 != 0;
                                final boolean _tmpShowInNotification;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfShowInNotification);
                                _tmpShowInNotification = _tmp_3 != 0;
                                // Argument order is id, hueId, bridgeId, name, groupType,
                                // groupClass, position, streaming, showInNotification.
                                _tmpGroup = new HueGroup2(_tmpId,_tmpHueId,_tmpBridgeId,_tmpName,_tmpGroupType,_tmpGroupClass,_tmpPosition,_tmpStreaming,_tmpShowInNotification);
                            }
                            final ArrayList<Long> _tmpLightIdsCollection;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpLightIdsCollection = _collectionlightIds.get(_tmpKey_1);
                            } else {
                                _tmpLightIdsCollection = null;
                            }
                            // A group with no join rows, or a row with a NULL id, still gets an
                            // empty list rather than null. Example: groups 1 and 2 where only
                            // group 1 has join rows for lights 4 and 7 give light ids [4, 7] and
                            // [].
                            final ArrayList<Long> _tmpLightIds = _tmpLightIdsCollection != null ? _tmpLightIdsCollection : new ArrayList<Long>();
                            _item = new GroupItem();
                            _item.group = _tmpGroup;
                            _item.setLightIds(_tmpLightIds);
                            _result.add(_item);
                        }
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // Released only when the callable is collected, because the Flow may call call()
                // again after every table change and needs the same query each time.
                query.release();
            }
        });
    }

    @Override
    public Flow<List<GroupItem>> getGroupsByTypes(final ResourceType[] groupType) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append("\n");
        _stringBuilder.append("        FROM groups");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE groups.groupType in(");
        final int _inputSize = groupType.length;
        // The SQL is built per call because the IN list needs one placeholder per type. Example:
        // three types give in(?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        // Rows with id 0 or below are left out even when their type matches; the other group
        // queries do not apply this filter.
        _stringBuilder.append("        AND groups.id > 0");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // The argument count given to acquire() is groupType.length, and the loop below binds
        // exactly that many. For example, three types bind positions 1, 2 and 3.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        int _argIndex = 1;
        for (ResourceType _item : groupType) {
            final String _tmp;
            _tmp = JsonCodec.groupTypeToString(_item);
            // A type that converts to null binds NULL. Under SQL rules a NULL inside the IN list
            // never matches, so that entry selects no rows.
            if (_tmp == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _tmp);
            }
            _argIndex++;
        }
        // Reading and decoding follow getAllGroups step for step, including the rewind between the
        // two passes and the beginTransaction(), setTransactionSuccessful(), endTransaction()
        // order.
        return CoroutinesRoom.createFlow(db, true, new String[] {
            "group_light_join","groups"}, new Callable<List<GroupItem>>() {
            @Override
            public List<GroupItem> call() {
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
                    try {
                        final int _cursorIndexOfId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "id");
                        final int _cursorIndexOfHueId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "hueId");
                        final int _cursorIndexOfBridgeId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "bridgeId");
                        final int _cursorIndexOfName = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "name");
                        final int _cursorIndexOfGroupType = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "groupType");
                        final int _cursorIndexOfGroupClass = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "groupClass");
                        final int _cursorIndexOfPosition = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "position");
                        final int _cursorIndexOfStreaming = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "streaming");
                        final int _cursorIndexOfShowInNotification = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "showInNotification");
                        final LongSparseArray<ArrayList<Long>> _collectionlightIds = new LongSparseArray<ArrayList<Long>>(10);
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<Long> _tmpRelation = _collectionlightIds.get(_tmpKey);
                                if (_tmpRelation == null) {
                                    _tmpRelation = new ArrayList<Long>();
                                    _collectionlightIds.put(_tmpKey, _tmpRelation);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Here only the groups that passed the type and id filters have their join
                        // rows read.
                        fillGroupIds(_collectionlightIds);
                        final List<GroupItem> _result = new ArrayList<GroupItem>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final GroupItem _item_1;
                            final HueGroup2 _tmpGroup;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfHueId) && _cursor.isNull(_cursorIndexOfBridgeId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfGroupType) && _cursor.isNull(_cursorIndexOfGroupClass) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfStreaming) && _cursor.isNull(_cursorIndexOfShowInNotification)) {
                                _tmpGroup = null;
                            } else {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpHueId;
                                _tmpHueId = _cursor.getString(_cursorIndexOfHueId);
                                final long _tmpBridgeId;
                                _tmpBridgeId = _cursor.getLong(_cursorIndexOfBridgeId);
                                final String _tmpName;
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                                final ResourceType _tmpGroupType;
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfGroupType);
                                _tmpGroupType = JsonCodec.groupTypeFromString(_tmp);
                                final GroupClass _tmpGroupClass;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfGroupClass);
                                _tmpGroupClass = JsonCodec.groupClassFromString(_tmp_1);
                                final int _tmpPosition;
                                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                                final boolean _tmpStreaming;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfStreaming);
                                _tmpStreaming = _tmp_2 != 0;
                                final boolean _tmpShowInNotification;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfShowInNotification);
                                _tmpShowInNotification = _tmp_3 != 0;
                                _tmpGroup = new HueGroup2(_tmpId,_tmpHueId,_tmpBridgeId,_tmpName,_tmpGroupType,_tmpGroupClass,_tmpPosition,_tmpStreaming,_tmpShowInNotification);
                            }
                            final ArrayList<Long> _tmpLightIdsCollection;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpLightIdsCollection = _collectionlightIds.get(_tmpKey_1);
                            } else {
                                _tmpLightIdsCollection = null;
                            }
                            final ArrayList<Long> _tmpLightIds = _tmpLightIdsCollection != null ? _tmpLightIdsCollection : new ArrayList<Long>();
                            _item_1 = new GroupItem();
                            _item_1.group = _tmpGroup;
                            _item_1.setLightIds(_tmpLightIds);
                            _result.add(_item_1);
                        }
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // Released here for the same reason as in getAllGroups: every re-run of call()
                // needs the bound query.
                _stmt.release();
            }
        });
    }

    @Override
    public Flow<List<LightEntity>> observeLightsByGroupId(final long groupId) {
        final String _sql = "\n"
                + "        SELECT lights.hue_id, lights.id, lights.bridge_id,\n"
                + "            lights.is_on, lights.brightness, lights.reachable,\n"
                + "            lights.color, lights.light_type, lights.mode,\n"
                + "            lights.model_id, lights.name,\n"
                + "            lights.sw_version, lights.arch_type\n"
                + "        FROM lights\n"
                + "        INNER JOIN group_light_join ON lights.id= group_light_join.light_id\n"
                + "        WHERE group_light_join.group_id=?\n"
                + "        ";
        // Acquired and bound once for the whole Flow, so every re-run reads the same group id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, groupId);
        // call() runs a single SELECT and does not call beginTransaction(),
        // setTransactionSuccessful() or endTransaction(), unlike the group queries.
        return CoroutinesRoom.createFlow(db, false, new String[] {
            "lights","group_light_join"}, new Callable<List<LightEntity>>() {
            @Override
            public List<LightEntity> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfHueId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "hue_id");
                    final int _cursorIndexOfId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "id");
                    final int _cursorIndexOfBridgeId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "bridge_id");
                    final int _cursorIndexOfIsOn = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "is_on");
                    final int _cursorIndexOfBrightness = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "brightness");
                    final int _cursorIndexOfReachable = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "reachable");
                    final int _cursorIndexOfColor = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "color");
                    final int _cursorIndexOfLightType = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "light_type");
                    final int _cursorIndexOfMode = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "mode");
                    final int _cursorIndexOfModelId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "model_id");
                    final int _cursorIndexOfName = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "name");
                    final int _cursorIndexOfSwVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_version");
                    final int _cursorIndexOfArchType = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "arch_type");
                    // Presized to the row count; a group with no member lights emits an empty
                    // list.
                    final List<LightEntity> _result = new ArrayList<LightEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LightEntity _item;
                        final String _tmpHueId;
                        _tmpHueId = _cursor.getString(_cursorIndexOfHueId);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpBridgeId;
                        _tmpBridgeId = _cursor.getLong(_cursorIndexOfBridgeId);
                        final boolean _tmpIsOn;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsOn);
                        _tmpIsOn = _tmp != 0;
                        final int _tmpBrightness;
                        _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
                        final boolean _tmpReachable;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfReachable);
                        _tmpReachable = _tmp_1 != 0;
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        final int _tmpLightType;
                        _tmpLightType = _cursor.getInt(_cursorIndexOfLightType);
                        final LightMode _tmpLightMode;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfMode);
                        _tmpLightMode = JsonCodec.stringToLightMode(_tmp_2);
                        final String _tmpModelId;
                        _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpSwVersion;
                        _tmpSwVersion = _cursor.getString(_cursorIndexOfSwVersion);
                        final String _tmpArchType;
                        _tmpArchType = _cursor.getString(_cursorIndexOfArchType);
                        // The constructor takes id before hueId, so its argument order differs
                        // from the SELECT order. Because indexes are found by name, reordering the
                        // SELECT columns does not affect this call.
                        _item = new LightEntity(_tmpId,_tmpHueId,_tmpBridgeId,_tmpName,_tmpModelId,_tmpSwVersion,_tmpLightType,_tmpBrightness,_tmpIsOn,_tmpColor,_tmpReachable,_tmpLightMode,_tmpArchType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<GroupItem>> observeGroupsByBridgeIds(final List<Long> bridgeIds) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append("\n");
        _stringBuilder.append("        FROM groups");
        _stringBuilder.append("\n");
        // Only groups with showInNotification = 1 whose bridgeId is in the list are returned.
        // Example: bridgeIds [3, 8] give IN (?,?) bound to 3 and 8.
        _stringBuilder.append("        WHERE showInNotification = 1");
        _stringBuilder.append("\n");
        _stringBuilder.append("        AND bridgeId IN (");
        final int _inputSize = bridgeIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        int _argIndex = 1;
        for (Long _item : bridgeIds) {
            // A null element binds NULL, which matches no row under SQL IN.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Watches group_light_join and groups only. Each group's light ids come from fillGroupIds,
        // and the two passes and transaction steps match getAllGroups.
        return CoroutinesRoom.createFlow(db, true, new String[] {
            "group_light_join","groups"}, new Callable<List<GroupItem>>() {
            @Override
            public List<GroupItem> call() {
                // The group rows and the join rows read for them by fillGroupIds come from the
                // same transaction.
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
                    try {
                        final int _cursorIndexOfId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "id");
                        final int _cursorIndexOfHueId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "hueId");
                        final int _cursorIndexOfBridgeId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "bridgeId");
                        final int _cursorIndexOfName = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "name");
                        final int _cursorIndexOfGroupType = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "groupType");
                        final int _cursorIndexOfGroupClass = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "groupClass");
                        final int _cursorIndexOfPosition = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "position");
                        final int _cursorIndexOfStreaming = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "streaming");
                        final int _cursorIndexOfShowInNotification = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "showInNotification");
                        // Ids come only from groups that passed the bridge and notification
                        // filter, so fillGroupIds reads join rows for just those groups.
                        final LongSparseArray<ArrayList<Long>> _collectionlightIds = new LongSparseArray<ArrayList<Long>>(10);
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey;
                                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<Long> _tmpRelation = _collectionlightIds.get(_tmpKey);
                                if (_tmpRelation == null) {
                                    _tmpRelation = new ArrayList<Long>();
                                    _collectionlightIds.put(_tmpKey, _tmpRelation);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        fillGroupIds(_collectionlightIds);
                        final List<GroupItem> _result = new ArrayList<GroupItem>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final GroupItem _item_1;
                            final HueGroup2 _tmpGroup;
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfHueId) && _cursor.isNull(_cursorIndexOfBridgeId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfGroupType) && _cursor.isNull(_cursorIndexOfGroupClass) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfStreaming) && _cursor.isNull(_cursorIndexOfShowInNotification)) {
                                _tmpGroup = null;
                            } else {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpHueId;
                                _tmpHueId = _cursor.getString(_cursorIndexOfHueId);
                                final long _tmpBridgeId;
                                _tmpBridgeId = _cursor.getLong(_cursorIndexOfBridgeId);
                                final String _tmpName;
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                                final ResourceType _tmpGroupType;
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfGroupType);
                                _tmpGroupType = JsonCodec.groupTypeFromString(_tmp);
                                final GroupClass _tmpGroupClass;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfGroupClass);
                                _tmpGroupClass = JsonCodec.groupClassFromString(_tmp_1);
                                final int _tmpPosition;
                                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                                final boolean _tmpStreaming;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfStreaming);
                                _tmpStreaming = _tmp_2 != 0;
                                final boolean _tmpShowInNotification;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfShowInNotification);
                                _tmpShowInNotification = _tmp_3 != 0;
                                _tmpGroup = new HueGroup2(_tmpId,_tmpHueId,_tmpBridgeId,_tmpName,_tmpGroupType,_tmpGroupClass,_tmpPosition,_tmpStreaming,_tmpShowInNotification);
                            }
                            final ArrayList<Long> _tmpLightIdsCollection;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                _tmpLightIdsCollection = _collectionlightIds.get(_tmpKey_1);
                            } else {
                                _tmpLightIdsCollection = null;
                            }
                            // A matched group without join rows still carries an empty list.
                            final ArrayList<Long> _tmpLightIds = _tmpLightIdsCollection != null ? _tmpLightIdsCollection : new ArrayList<Long>();
                            _item_1 = new GroupItem();
                            _item_1.group = _tmpGroup;
                            _item_1.setLightIds(_tmpLightIds);
                            _result.add(_item_1);
                        }
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _stmt.release();
            }
        });
    }

    @Override
    public Flow<List<LightEntity>> observeLightsByGroupIds(final List<Long> groupIds) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        // DISTINCT drops repeated rows when one light belongs to several of the listed groups.
        // Example: light 7 in groups 1 and 2 with groupIds [1, 2] yields a single row for light 7.
        _stringBuilder.append("        SELECT DISTINCT lights.hue_id, lights.id, lights.bridge_id,");
        _stringBuilder.append("\n");
        _stringBuilder.append("            lights.is_on, lights.brightness, lights.reachable,");
        _stringBuilder.append("\n");
        _stringBuilder.append("            lights.color, lights.light_type, lights.mode,");
        _stringBuilder.append("\n");
        _stringBuilder.append("            lights.model_id, lights.name,");
        _stringBuilder.append("\n");
        _stringBuilder.append("            lights.sw_version, lights.arch_type");
        _stringBuilder.append("\n");
        _stringBuilder.append("        FROM lights");
        _stringBuilder.append("\n");
        _stringBuilder.append("        INNER JOIN group_light_join ON lights.id= group_light_join.light_id");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE group_light_join.group_id IN(");
        final int _inputSize = groupIds.size();
        // One placeholder per list element; a list of n ids binds positions 1 to n in list order.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        int _argIndex = 1;
        for (Long _item : groupIds) {
            // A null id binds NULL, which matches no join row under SQL IN.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Runs without a transaction and watches lights and group_light_join, so a light change or
        // a membership change re-emits the list.
        return CoroutinesRoom.createFlow(db, false, new String[] {
            "lights","group_light_join"}, new Callable<List<LightEntity>>() {
            @Override
            public List<LightEntity> call() {
                final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
                try {
                    final int _cursorIndexOfHueId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "hue_id");
                    final int _cursorIndexOfId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "id");
                    final int _cursorIndexOfBridgeId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "bridge_id");
                    final int _cursorIndexOfIsOn = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "is_on");
                    final int _cursorIndexOfBrightness = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "brightness");
                    final int _cursorIndexOfReachable = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "reachable");
                    final int _cursorIndexOfColor = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "color");
                    final int _cursorIndexOfLightType = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "light_type");
                    final int _cursorIndexOfMode = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "mode");
                    final int _cursorIndexOfModelId = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "model_id");
                    final int _cursorIndexOfName = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "name");
                    final int _cursorIndexOfSwVersion = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "sw_version");
                    final int _cursorIndexOfArchType = AndroidCompat.getColumnIndexOrThrowCompat(_cursor, "arch_type");
                    // Presized to the row count; when no listed group has member lights the list
                    // is empty.
                    final List<LightEntity> _result = new ArrayList<LightEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LightEntity _item_1;
                        final String _tmpHueId;
                        _tmpHueId = _cursor.getString(_cursorIndexOfHueId);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpBridgeId;
                        _tmpBridgeId = _cursor.getLong(_cursorIndexOfBridgeId);
                        final boolean _tmpIsOn;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsOn);
                        _tmpIsOn = _tmp != 0;
                        final int _tmpBrightness;
                        _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
                        final boolean _tmpReachable;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfReachable);
                        _tmpReachable = _tmp_1 != 0;
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        final int _tmpLightType;
                        _tmpLightType = _cursor.getInt(_cursorIndexOfLightType);
                        final LightMode _tmpLightMode;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfMode);
                        _tmpLightMode = JsonCodec.stringToLightMode(_tmp_2);
                        final String _tmpModelId;
                        _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpSwVersion;
                        _tmpSwVersion = _cursor.getString(_cursorIndexOfSwVersion);
                        final String _tmpArchType;
                        _tmpArchType = _cursor.getString(_cursorIndexOfArchType);
                        // Same argument order as observeLightsByGroupId; indexes were found by
                        // name above.
                        _item_1 = new LightEntity(_tmpId,_tmpHueId,_tmpBridgeId,_tmpName,_tmpModelId,_tmpSwVersion,_tmpLightType,_tmpBrightness,_tmpIsOn,_tmpColor,_tmpReachable,_tmpLightMode,_tmpArchType);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Released only with the callable, since each re-run of call() reuses the bound
                // query.
                _stmt.release();
            }
        });
    }

    // Fills each group's light id list; key sets above 999 are queried in chunks of 999.
    public final void fillGroupIds(final LongSparseArray<ArrayList<Long>> _map) {
        // An empty map returns before any query, so a filter that matched no groups costs no extra
        // read.
        if (_map.isEmpty()) {
            return;
        }
        // Keeps each query at no more than 999 bound arguments. A larger map is split and each
        // part goes back through this same method.
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<Long>> _tmpInnerMap = new LongSparseArray<ArrayList<Long>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The chunk holds the same list objects as _map, so filling a chunk's lists fills
                // _map's. Example: 2500 keys give chunks of 999, 999 and 502, the last sent by the
                // check after the loop.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    // The chunk has exactly 999 entries here, so the recursive call takes the
                    // direct query path below and never splits again.
                    fillGroupIds(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<Long>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the leftover keys. When the key count is an exact multiple of 999, nothing is
            // left and this is skipped.
            if (_tmpIndex > 0) {
                fillGroupIds(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // light_id is listed first, which is why its index is fixed at 0 below; swapping the two
        // columns would put group ids into the lists.
        _stringBuilder.append("SELECT `light_id`,`group_id` FROM `group_light_join` WHERE `group_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // The argument count equals the key count, and the loop below binds one key per position,
        // from 1 to _inputSize.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's index order. Order does not change which rows match.
        for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
            final long _item = _map.keyAt(_mapIndex);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The group queries call this between their beginTransaction() and endTransaction(), so
        // this read falls inside that span as well.
        final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "group_id");
            // If the result has no group_id column nothing can be matched, so the lists are left
            // as they were passed in.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfLightId = 0;
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // The SQL already limits group_id to this map's keys, so the lookup finds a
                    // list for each non-null group_id read.
                    final ArrayList<Long> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final Long _item_1;
                        // A NULL light_id is kept as a null element rather than skipped, so each
                        // list holds one entry per join row of its group.
                        if (_cursor.isNull(_cursorIndexOfLightId)) {
                            _item_1 = null;
                        } else {
                            _item_1 = _cursor.getLong(_cursorIndexOfLightId);
                        }
                        // Appends without clearing, so the lists stay correct only when they
                        // arrive empty, as they do from the first passes of the group queries.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Closes the cursor on every path, including the early return when group_id is
            // missing.
            _cursor.close();
        }
    }
}
