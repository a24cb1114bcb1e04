package teldeza;

import java.util.concurrent.Callable;

public class TransactionCallable3 implements Callable {
    public final SceneDao3 database;
    public final SceneEntity query;

    public TransactionCallable3(SceneDao3 database, SceneEntity entity) {
        this.database = database;
        this.query = entity;
    }

    @Override
    public Object call() {
        this.database.database.beginTransaction();
        try {
            // setTransactionSuccessful is reached only after the insert returns. The finally block
            // always ends the transaction, even when the insert throws.
            long rowId = this.database.insertAdapter.insertAndReturnId(this.query);
            this.database.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.database.endTransaction();
        }
    }
}
