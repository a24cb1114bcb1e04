/*
 * Implements the product-details DAO on Room. Inserts go through an insertion adapter, and the
 * purchase-state update reuses one shared prepared statement. Reads build a RoomSQLiteQuery that
 * PurchaseListCallable runs and maps to objects. find runs that callable at once on the caller's
 * thread and keeps the first row, while getSkuDetails wraps it in a Flow. Each blocking method
 * first asserts it is not inside a suspending transaction.
 */
package teldeza;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Maps AugmentedSkuDetails objects to and from rows of the AugmentedSkuDetails table; the list
 * rows are read by PurchaseListCallable.
 */
public final class SkuDetailsDaoImpl extends SkuDetailsDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<AugmentedSkuDetails> __insertionAdapterOfAugmentedSkuDetails;

    public final SharedSQLiteStatement __preparedStmtOfUpdateSkuState;

    public SkuDetailsDaoImpl(final RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfAugmentedSkuDetails = new EntityInsertionAdapter<AugmentedSkuDetails>(db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a unique key replaces the old row instead
                // of aborting the insert.
                return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`canPurchase`,`sku`,`type`,`price`,`title`,`description`,`originalJson`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AugmentedSkuDetails entity) {
                // SQLite has no boolean type, so canPurchase is stored as 1 or 0. The placeholder
                // numbers here must follow the column order in createQuery.
                statement.bindLong(1, entity.canPurchase ? 1 : 0);
                // sku goes straight to bindString rather than through bindText, so it gets no null
                // handling; only the columns after it may be stored as NULL.
                statement.bindString(2, entity.sku);
                bindText(statement, 3, entity.type);
                bindText(statement, 4, entity.price);
                bindText(statement, 5, entity.title);
                bindText(statement, 6, entity.description);
                bindText(statement, 7, entity.originalJson);
            }
        };
        this.__preparedStmtOfUpdateSkuState = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE AugmentedSkuDetails SET canPurchase = ? WHERE sku = ?";
            }
        };
    }

    /**
     * null becomes SQL NULL and any other value is bound as text, so optional columns can be left
     * empty.
     */
    static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public AugmentedSkuDetails find(final String sku) {
        // Takes a pooled query with one argument slot; slot 1 holds the sku.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE sku = ?", 1);
        _statement.bindString(1, sku);
        db.assertNotSuspendingTransaction();
        // The callable releases the query once it is collected.
        final List<AugmentedSkuDetails> _result = new PurchaseListCallable(this, _statement).call();
        // With no matching row the list is empty and find returns null; with several rows only the
        // first is returned.
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public void insert(final AugmentedSkuDetails details) {
        db.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the insert back.
        db.beginTransaction();
        try {
            __insertionAdapterOfAugmentedSkuDetails.insert(details);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateSkuState(final String sku, final boolean canPurchase) {
        db.assertNotSuspendingTransaction();
        // The shared statement is released in the finally block after endTransaction, so it goes
        // back for reuse even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSkuState.acquire();
        _stmt.bindLong(1, canPurchase ? 1 : 0);
        _stmt.bindString(2, sku);
        db.beginTransaction();
        try {
            // Changes every row whose sku matches; an unknown sku changes nothing and raises no
            // error, since the returned row count is ignored.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfUpdateSkuState.release(_stmt);
        }
    }

    @Override
    public Flow<List<AugmentedSkuDetails>> getSkuDetails() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails", 0);
        // false means no transaction wraps the query. The table-name array tells Room which
        // table's changes re-run the callable, and each re-run emits a fresh list.
        return CoroutinesRoom.createFlow(db, false, new String[] {"AugmentedSkuDetails"}, new PurchaseListCallable(this, _statement));
    }
}
