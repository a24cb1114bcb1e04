package teldeza

import androidx.room.withTransaction
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class RoomTransactionRunner(
    private val db: FenlaLiaRoomDatabase
) : TransactionRunner {
    /**
     * TransactionRunner is declared in Java, so its suspend block arrives as a function taking the
     * continuation; the block runs through invoke.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> runInTransaction(function: (Continuation<R>) -> Any?, continuation: Continuation<R>): Any? {
        val block = function as suspend () -> R
        return suspend { invoke(block) }.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * The block runs inside one Room transaction, which rolls back if the block throws.
     */
    suspend fun <T> invoke(block: suspend () -> T): T {
        return db.withTransaction {
            block()
        }
    }
}
