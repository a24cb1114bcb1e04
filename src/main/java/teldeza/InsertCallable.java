package teldeza;

import java.util.concurrent.Callable;

public class InsertCallable implements Callable {
    public final Bridge entity;

    public final BridgeDaoImpl database;

    public InsertCallable(BridgeDaoImpl database, Bridge entity) {
        this.database = database;
        this.entity = entity;

    }

    @Override
    public Object call() {
        this.database.__db.beginTransaction();
        try {
            // This is the bridge delete: the int from __deletionAdapterOfBridge.handle is returned
            // boxed. Adding 0 does not change it.
            int returnIndex = database.__deletionAdapterOfBridge.handle(this.entity) + 0;
            database.__db.setTransactionSuccessful();
            return returnIndex;
        } finally {
            // endTransaction runs even when handle throws, and then the success mark is skipped.
            database.__db.endTransaction();
        }
    }
}
