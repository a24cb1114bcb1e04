package teldeza;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertAllCallable implements Callable {
    public final List entities;

    public final BridgeAuthDatabase database;

    public InsertAllCallable(BridgeAuthDatabase database, List entities) {
        this.database = database;
        this.entities = entities;
    }

    @Override
    public Object call() {
        database.__db.o();
        try {
            // The list is passed through as given, even when it is empty.
            database.__insertionAdapterOfBridgeAuth.e(entities);
            database.__db.x();
            // The result is always Zk0.a. No count or ids come back from the adapter call.
            return Zk0.a;
        } finally {
            database.__db.s();
        }
    }
}
