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
        this.database.__db.o();
        try {
            // The int from __deletionAdapterOfBridge.e is returned boxed. Adding 0 does not change
            // it.
            int returnIndex = database.__deletionAdapterOfBridge.e(this.entity) + 0;
            database.__db.x();
            return returnIndex;
        } finally {
            // s() runs even when e throws, and in that case x() is skipped.
            database.__db.s();
        }
    }
}
