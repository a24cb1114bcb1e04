package teldeza

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

/**
 * Sends [element] to the channel, blocking the calling thread until it has been accepted.
 */
fun <E> SendChannel<E>.sendBlocking(element: E): Unit = runBlocking { send(element) }
