package teldeza;

import kotlin.Unit;
import java.util.List;
import java.util.concurrent.Callable;

public class InsertAllCallable implements Callable {
    public final List entities;

    public final BridgeAuthDaoImpl database;

    public InsertAllCallable(BridgeAuthDaoImpl database, List entities) {
        this.database = database;
        this.entities = entities;
    }

    @Override
    public Object call() {
        database.__db.beginTransaction();
        try {
            // The list is passed through as given, even when it is empty.
            database.__insertionAdapterOfBridgeAuth.insert(entities);
            database.__db.setTransactionSuccessful();
            // The result is always Unit.INSTANCE. No count or ids come back from the adapter call.
            return Unit.INSTANCE;
        } finally {
            database.__db.endTransaction();
        }
    }
}
