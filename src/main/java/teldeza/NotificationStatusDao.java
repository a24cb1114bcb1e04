/*
 * Room data access for two notification tables. Writes go through two insertion adapters that each
 * issue INSERT OR REPLACE, so a conflicting row is overwritten. Each insert runs in its own
 * transaction, off the main thread. Reads come from getNotificationStatus, a Flow that re-queries
 * the first notification_status row whenever Room reports that the table changed.
 */
package teldeza;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NotificationStatusDao implements NotificationDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<NotificationStatus> __insertionAdapterOfNotificationStatus;
    public final EntityInsertionAdapter<NotificationPeriodStatusEmpty> __insertionAdapterOfNotificationPeriodStatusEmpty;

    public NotificationStatusDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfNotificationStatus = new EntityInsertionAdapter<NotificationStatus>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `notification_status` (`entitled`,`id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationStatus status) {
                // SQLite has no boolean type, so entitled is stored as 1 or 0.
                long j = status.entitled ? 1L : 0L;
                statement.bindLong(1, j);
                // The object's priority field fills the id column, and the query below reads id
                // back into priority.
                statement.bindLong(2, status.priority);
            }
        };
        this.__insertionAdapterOfNotificationPeriodStatusEmpty = new EntityInsertionAdapter<NotificationPeriodStatusEmpty>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `notification_period_status` (`entitled`,`validUntil`,`id`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationPeriodStatusEmpty periodStatus) {
                NotificationPeriodStatusEmpty notificationPeriodStatus = periodStatus;
                // A null status stops here with a NullPointerException before any value is bound.
                Objects.requireNonNull(notificationPeriodStatus);
                // An empty period status is never entitled and has no expiry.
                statement.bindLong(1, 0);
                statement.bindLong(2, 0L);
                statement.bindLong(3, notificationPeriodStatus.priority);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public void insertNotificationStatus(NotificationStatus status) {
        // Room throws if this runs on the main thread, unless the database was built to allow
        // main-thread queries.
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        // The insert runs after beginTransaction, and endTransaction sits in finally so it runs
        // even when the insert throws.
        try {
            this.__insertionAdapterOfNotificationStatus.insert(status);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertPeriodStatus(NotificationPeriodStatusEmpty status) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfNotificationPeriodStatusEmpty.insert(status);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Flow<NotificationStatus> getNotificationStatus() {
        // The query takes no arguments and is acquired once per call; every emission of the
        // returned flow reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification_status LIMIT 1", 0);
        // The false flag means the query is not wrapped in a transaction. The table list tells
        // Room which invalidations re-run the callable.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"notification_status"}, new Callable<NotificationStatus>() {
            @Override
            public NotificationStatus call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // An empty table yields null rather than an error.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    // Any non-zero stored value reads as entitled.
                    final NotificationStatus _result = new NotificationStatus(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "entitled")) != 0);
                    _result.priority = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when a column is missing and
                    // the lookup throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query goes back to Room only when this callable is garbage collected, not
                // when a collector stops.
                _statement.release();
            }
        });
    }
}
