/*
 * Runs a Room query against the database of a SkuDetailsDaoImpl and turns the cursor rows into a
 * list of AugmentedSkuDetails. The query object is kept for the life of the callable and released
 * in finalize, while each call opens and closes its own cursor.
 */
package teldeza;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the query to a AugmentedSkuDetails, in cursor order.
 */
public class PurchaseListCallable implements Callable<List<AugmentedSkuDetails>> {
    public final SkuDetailsDaoImpl db;

    public final RoomSQLiteQuery query;

    public PurchaseListCallable(SkuDetailsDaoImpl database, RoomSQLiteQuery statement) {
        super();
        db = database;
        query = statement;
    }

    @Override
    public List<AugmentedSkuDetails> call() {
        final RoomSQLiteQuery query = this.query;
        // DBUtil.query with maybeCopy false and no cancellation signal reads straight from the
        // database cursor.
        Cursor cursor = DBUtil.query(this.db.db, query, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, so each row is then read
            // by position.
            int canPurchaseIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "canPurchase");
            int skuIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "sku");
            int typeIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "type");
            int priceIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "price");
            int titleIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "title");
            int descriptionIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "description");
            int originalJsonIndex = AndroidCompat.getColumnIndexOrThrowCompat(cursor, "originalJson");
            // getCount only sets the initial capacity; an empty result gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // canPurchase is stored as an integer: any nonzero value becomes true and 0
                // becomes false.
                boolean canPurchase = cursor.getInt(canPurchaseIndex) != 0;
                String sku = cursor.getString(skuIndex);
                String type = cursor.getString(typeIndex);
                String price = cursor.getString(priceIndex);
                String title = cursor.getString(titleIndex);
                String description = cursor.getString(descriptionIndex);
                String originalJson = cursor.getString(originalJsonIndex);
                AugmentedSkuDetails item = new AugmentedSkuDetails(canPurchase, sku, type, price, title, description, originalJson);
                arrayList.add(item);
            }
            return arrayList;
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Because the query is released here and not in call, call can run more than once on the
        // same query.
        query.release();
    }
}
