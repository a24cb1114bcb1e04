/*
 * Callable that deletes one BridgeAuth row inside its own transaction, using the DAO's database
 * and deletion adapter fields.
 */
package teldeza;

import java.util.concurrent.Callable;

public class DeleteCallable implements Callable {
    public final BridgeAuthDaoImpl $dao;
    public final BridgeAuth $entity;

    public DeleteCallable(BridgeAuthDaoImpl dao, BridgeAuth entity) {
        this.$dao = dao;
        this.$entity = entity;
    }

    @Override
    public Object call() {
        this.$dao.__db.beginTransaction();
        try {
            // handle returns how many rows matched the id, and that count is boxed and returned.
            int total = this.$dao.__deletionAdapterOfBridgeAuth.handle(this.$entity) + 0;
            // If handle throws, this line is skipped and endTransaction rolls the delete back.
            this.$dao.__db.setTransactionSuccessful();
            return Integer.valueOf(total);
        } finally {
            this.$dao.__db.endTransaction();
        }
    }
}
