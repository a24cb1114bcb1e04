/*
 * Implements GroupDao over Room. Three statement adapters, built once in the constructor, handle
 * insert, delete and update; each query method acquires a RoomSQLiteQuery, binds its arguments and
 * runs a Callable through CoroutinesRoom.execute. Writes run inside a transaction and share
 * bindGroup for the column values. Whole-row reads go through GroupsCallable, which maps each row
 * to a HueGroup2 and converts the enum columns with JsonCodec. Every read closes its cursor and
 * then releases its statement, so each acquired statement serves one execution.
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
 * Maps HueGroup2 objects to and from rows of the groups table. groupType and groupClass are stored
 * as their string values.
 */
public final class GroupDaoImpl extends GroupDao {
    /**
     * The one database that the adapters, transactions and queries all use.
     */
    public final RoomDatabase __db;

    /**
     * Each adapter keeps one reusable statement compiled from its createQuery text.
     */
    public final EntityInsertionAdapter<HueGroup2> __insertionAdapterOfGroup;

    public final EntityDeletionOrUpdateAdapter<HueGroup2> __deletionAdapterOfGroup;

    public final EntityDeletionOrUpdateAdapter<HueGroup2> __updateAdapterOfGroup;

    public GroupDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGroup = new EntityInsertionAdapter<HueGroup2>(__db) {
            @Override
            public String createQuery() {
                // A groupId of 0 is bound as NULL so that SQLite can assign the id; any other id
                // is inserted as given. With OR ABORT, a constraint conflict fails the insert
                // instead of replacing a row.
                return "INSERT OR ABORT INTO `groups` (`id`,`hueId`,`bridgeId`,`name`,`groupType`,`groupClass`,`position`,`streaming`,`showInNotification`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final HueGroup2 entity) {
                bindGroup(statement, entity);
            }
        };
        this.__deletionAdapterOfGroup = new EntityDeletionOrUpdateAdapter<HueGroup2>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `groups` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final HueGroup2 entity) {
                // Deletion matches on the local id only.
                statement.bindLong(1, entity.groupId);
            }
        };
        this.__updateAdapterOfGroup = new EntityDeletionOrUpdateAdapter<HueGroup2>(__db) {
            @Override
            public String createQuery() {
                // The SET writes id from the same groupId that the WHERE matches, so the key stays
                // unchanged.
                return "UPDATE OR ABORT `groups` SET `id` = ?,`hueId` = ?,`bridgeId` = ?,`name` = ?,`groupType` = ?,`groupClass` = ?,`position` = ?,`streaming` = ?,`showInNotification` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final HueGroup2 entity) {
                bindGroup(statement, entity);
                // bindGroup fills placeholders 1 to 9; the 10th is the WHERE id.
                statement.bindLong(10, entity.groupId);
            }
        };
    }

    /**
     * Binds the nine columns in table order, as insert and update both list them.
     */
    static void bindGroup(final SupportSQLiteStatement statement, final HueGroup2 entity) {
        // The parameter indices follow the column order in both the INSERT and the UPDATE text.
        // Only name gets a null check.
        statement.bindLong(1, entity.groupId);
        statement.bindString(2, entity.hueId);
        statement.bindLong(3, entity.bridgeId);
        if (entity.name == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.name);
        }
        // Enum columns are stored as text. For example, GroupClass.KITCHEN is stored as "Kitchen".
        statement.bindString(5, JsonCodec.groupTypeToString(entity.groupType));
        statement.bindString(6, entity.groupClass.getValue());
        statement.bindLong(7, entity.position);
        // Booleans are stored as 1 or 0; GroupsCallable reads any non-zero value as true.
        statement.bindLong(8, entity.streaming ? 1 : 0);
        statement.bindLong(9, entity.showInNotification ? 1 : 0);
    }

    @Override
    public Object insert(final HueGroup2 group, final Continuation<? super Long> $completion) {
        // The true flag marks a write, so Room runs this Callable as a transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                __db.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // in the finally block rolls the transaction back. Otherwise the new row id is
                    // returned.
                    final long _result = __insertionAdapterOfGroup.insertAndReturnId(group);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final HueGroup2 group, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // The count of changed rows is dropped, so updating an id that is not in the
                    // table is silent.
                    __updateAdapterOfGroup.handle(group);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final HueGroup2 group, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                __db.beginTransaction();
                try {
                    // Returns the number of rows deleted: 0 when no row has that id.
                    final int _total = __deletionAdapterOfGroup.handle(group);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object nextPosition(final Continuation<? super Integer> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(position) FROM groups", 0);
        return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // MAX over an empty table still yields one row holding NULL, hence the isNull
                    // check that returns null. With positions 0, 3 and 7, the result is 7.
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getNameById(final long groupId, final Continuation<? super String> $completion) {
        // Reads the hueId column of the row with this local id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT hueId FROM groups WHERE id = ?", 1);
        _statement.bindLong(1, groupId);
        return CoroutinesRoom.execute(__db, false, new Callable<String>() {
            @Override
            public String call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Null when no row matches.
                    return _cursor.moveToFirst() ? _cursor.getString(0) : null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getGroup(final long groupId, final Continuation $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM groups WHERE id = ?", 1);
        _statement.bindLong(1, groupId);
        // single is set, so only the first matching row is read, or null when none matches.
        return CoroutinesRoom.execute(__db, false, new GroupsCallable(_statement, true), $completion);
    }

    @Override
    public Object getGroup(final long bridgeId, final String hueId, final Continuation $completion) {
        // Looks a group up by its bridge and the bridge's own id for it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM groups WHERE bridgeId = ? AND hueId = ?", 2);
        _statement.bindLong(1, bridgeId);
        _statement.bindString(2, hueId);
        return CoroutinesRoom.execute(__db, false, new GroupsCallable(_statement, true), $completion);
    }

    @Override
    public Object getGroups(final long bridgeId, final Continuation $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM groups WHERE bridgeId = ?", 1);
        _statement.bindLong(1, bridgeId);
        // All rows of the bridge come back as a list, empty when there are none.
        return CoroutinesRoom.execute(__db, false, new GroupsCallable(_statement, false), $completion);
    }

    /**
     * Reads the groups rows of a query once: all of them as a list, or only the first (null if
     * none) when single is set.
     */
    public final class GroupsCallable implements Callable<Object> {
        /**
         * Released at the end of call, so a GroupsCallable must not be called twice.
         */
        public final RoomSQLiteQuery statement;

        public final boolean single;

        public GroupsCallable(final RoomSQLiteQuery statement, final boolean single) {
            this.statement = statement;
            this.single = single;
        }

        @Override
        public Object call() {
            final Cursor _cursor = DBUtil.query(__db, statement, false, null);
            try {
                // Columns are found by name, so the column order of SELECT * does not matter. A
                // missing column throws.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfHueId = CursorUtil.getColumnIndexOrThrow(_cursor, "hueId");
                final int _cursorIndexOfBridgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "bridgeId");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
                final int _cursorIndexOfGroupClass = CursorUtil.getColumnIndexOrThrow(_cursor, "groupClass");
                final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                final int _cursorIndexOfStreaming = CursorUtil.getColumnIndexOrThrow(_cursor, "streaming");
                final int _cursorIndexOfShowInNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "showInNotification");
                final List<HueGroup2> _result = new ArrayList<HueGroup2>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // The argument order must match HueGroup2's constructor: id, hueId, bridgeId,
                    // name, type, class, position, streaming, showInNotification.
                    _result.add(new HueGroup2(_cursor.getLong(_cursorIndexOfId),
                            _cursor.getString(_cursorIndexOfHueId),
                            _cursor.getLong(_cursorIndexOfBridgeId),
                            _cursor.getString(_cursorIndexOfName),
                            JsonCodec.groupTypeFromString(_cursor.getString(_cursorIndexOfGroupType)),
                            JsonCodec.groupClassFromString(_cursor.getString(_cursorIndexOfGroupClass)),
                            _cursor.getInt(_cursorIndexOfPosition),
                            _cursor.getInt(_cursorIndexOfStreaming) != 0,
                            _cursor.getInt(_cursorIndexOfShowInNotification) != 0));
                    // In single mode the first row is returned without reading the rest.
                    if (single) {
                        return _result.get(0);
                    }
                }
                // With no rows, single mode gives null and list mode an empty list.
                return single ? null : _result;
            } finally {
                // Runs even when mapping a row throws, so the cursor and the statement are always
                // freed.
                _cursor.close();
                statement.release();
            }
        }
    }
}
