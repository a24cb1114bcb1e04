/*
 * Backs SubscriptionDao with a Room insertion adapter that stores only each purchase's original
 * JSON and leaves the id to SQLite. The public method runs the adapter's batch insert inside a
 * transaction.
 */
package teldeza;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.android.billingclient.api.Purchase;

/**
 * Writes each purchase, as the store's JSON of it, to a new row of purchase_table, all in one
 * transaction.
 */
public final class SubscriptionDao_Impl extends SubscriptionDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Purchase> __insertionAdapterOfCachedPurchase;

    public SubscriptionDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCachedPurchase = new EntityInsertionAdapter<Purchase>(__db) {
            @Override
            public String createQuery() {
                // nullif turns the bound 0 into NULL for the id column. OR ABORT fails the
                // statement on a constraint clash instead of replacing a row.
                return "INSERT OR ABORT INTO `purchase_table` (`data`,`id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Purchase purchase) {
                statement.bindString(1, purchase.getOriginalJson());
                // This is always 0, so the query's nullif always sends NULL as the id.
                statement.bindLong(2, 0);
            }
        };
    }

    @Override
    public void insertOrUpdateSubscriptions(final Purchase... purchases) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Inserts the whole vararg array in one transaction. If any row aborts, endTransaction
            // rolls back the rows already written; an empty call writes nothing.
            __insertionAdapterOfCachedPurchase.insert(purchases);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
