/*
 * Runs insert, update and delete of QuickTileAction rows on the quick_tile_actions table through
 * Room. The constructor builds three adapters, each holding one SQL statement and binding an
 * entity's fields to its placeholders. Each suspend method hands a Callable to
 * CoroutinesRoom.execute, which wraps the single adapter call in a transaction and completes the
 * continuation with its result.
 */
package teldeza;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

/**
 * Writes QuickTileAction objects to the quick_tile_actions table; the tiles DAO reads them with
 * their tile.
 */
public final class QuickTileActionDaoImpl extends QuickTileActionDao {
    /**
     * The database the adapters compile their statements against and whose transactions the
     * methods open.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<QuickTileAction> __insertionAdapterOfQuickTileAction;

    public final EntityDeletionOrUpdateAdapter<QuickTileAction> __deletionAdapterOfQuickTileAction;

    public final EntityDeletionOrUpdateAdapter<QuickTileAction> __updateAdapterOfQuickTileAction;

    public QuickTileActionDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuickTileAction = new EntityInsertionAdapter<QuickTileAction>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id: an
                // action built with id 0 gets the next rowid, while a nonzero id is inserted as
                // given. OR ABORT fails the statement on a constraint conflict.
                return "INSERT OR ABORT INTO `quick_tile_actions` (`id`,`quick_tile_id`,`type`,`presses`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final QuickTileAction entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.quickTileId);
                // The action type goes into the column as its integer code, not its name.
                statement.bindLong(3, entity.type.getCode());
                statement.bindLong(4, entity.presses);
            }
        };
        this.__deletionAdapterOfQuickTileAction = new EntityDeletionOrUpdateAdapter<QuickTileAction>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `quick_tile_actions` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final QuickTileAction entity) {
                // Deletion matches on id only; the entity's other fields are ignored.
                statement.bindLong(1, entity.id);
            }
        };
        this.__updateAdapterOfQuickTileAction = new EntityDeletionOrUpdateAdapter<QuickTileAction>(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice: placeholder 1 sets it and placeholder 5 selects the row,
                // so the row keeps its id.
                return "UPDATE OR ABORT `quick_tile_actions` SET `id` = ?,`quick_tile_id` = ?,`type` = ?,`presses` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final QuickTileAction entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.quickTileId);
                statement.bindLong(3, entity.type.getCode());
                statement.bindLong(4, entity.presses);
                statement.bindLong(5, entity.id);
            }
        };
    }

    @Override
    public Object insert(final QuickTileAction action, final Continuation<? super Long> $completion) {
        // true marks the work as transactional, so CoroutinesRoom runs it on the database's
        // transaction dispatcher rather than on the caller's thread.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                __db.beginTransaction();
                try {
                    final long _result = __insertionAdapterOfQuickTileAction.insertAndReturnId(action);
                    // Marked successful only after the write; if the insert throws, endTransaction
                    // in finally rolls it back and the exception reaches the caller.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final QuickTileAction action, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // handle's count of changed rows is dropped; an id with no row changes nothing
                    // and raises no error.
                    __updateAdapterOfQuickTileAction.handle(action);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final QuickTileAction action, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                __db.beginTransaction();
                try {
                    // The count is 0 when no row has this id.
                    final int _total = __deletionAdapterOfQuickTileAction.handle(action);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
