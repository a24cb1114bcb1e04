/*
 * Runs a suspend block in a Room transaction tied to the coroutine's TransactionElement, which the
 * suppressed visibility checks let this file reach.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package teldeza

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import kotlin.coroutines.coroutineContext

suspend fun <R> RoomDatabase.withTransactionBlock(block: suspend () -> R): R {
    // Throws if the coroutine context has no TransactionElement.
    val transactionElement = coroutineContext[TransactionElement.Key]!!
    transactionElement.acquire()
    return try {
        beginTransaction()
        try {
            val result = block()
            setTransactionSuccessful()
            result
        } finally {
            // Runs even when the block throws, and then the transaction is not marked successful.
            endTransaction()
        }
    } finally {
        transactionElement.release()
    }
}
