package teldeza;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NotificationStatusDao implements NotificationDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<NotificationStatusEmpty> __insertionAdapterOfNotificationStatusEmpty;
    public final EntityInsertionAdapter<NotificationPeriodStatusEmpty> __insertionAdapterOfNotificationPeriodStatusEmpty;

    public NotificationStatusDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfNotificationStatusEmpty = new EntityInsertionAdapter<NotificationStatusEmpty>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes a conflicting row and inserts the new one instead of failing.
                return "INSERT OR REPLACE INTO `notification_status` (`entitled`,`id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationStatusEmpty status) {
                // SQLite has no boolean column type, so entitled is stored as 1 or 0.
                long j = status.entitled ? 1L : 0L;
                statement.bindLong(1, j);
                // Bind indexes are 1-based and follow the column order in the statement above.
                statement.bindLong(2, status.id);
            }
        };
        this.__insertionAdapterOfNotificationPeriodStatusEmpty = new EntityInsertionAdapter<NotificationPeriodStatusEmpty>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `notification_period_status` (`entitled`,`validUntil`,`id`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationPeriodStatusEmpty periodStatus) {
                NotificationPeriodStatus notificationPeriodStatus = periodStatus;
                // A null status fails here with NullPointerException before anything is bound.
                Objects.requireNonNull(notificationPeriodStatus);
                // An empty period status is never entitled and has no expiry.
                statement.bindLong(1, 0);
                statement.bindLong(2, 0L);
                statement.bindLong(3, notificationPeriodStatus.id);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public void insertNotificationStatus(NotificationStatusEmpty status) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        // The insert runs after o(), and s() sits in finally so it runs even when the insert
        // throws.
        try {
            this.__insertionAdapterOfNotificationStatusEmpty.insert(status);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
