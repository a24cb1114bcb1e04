/*
 * Runs a suspending block inside a Room database transaction through withTransaction and returns
 * its result; runInTransaction delegates to invoke.
 */
package teldeza

import androidx.room.withTransaction
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase

class RoomTransactionRunner(
    private val db: FenlaLiaRoomDatabase
) : TransactionRunner {
    override suspend fun <R> runInTransaction(block: suspend () -> R): R = invoke(block)

    suspend fun <T> invoke(block: suspend () -> T): T {
        return db.withTransaction {
            block()
        }
    }
}
