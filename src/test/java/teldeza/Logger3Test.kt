/*
 * Plants a Timber tree that records priority, message and throwable, then checks that Logger3's
 * log, error and warn reach it as DEBUG, ERROR and WARN, with their format arguments filled in.
 */
package teldeza

import android.util.Log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import timber.log.Timber

class Logger3Test {
    private val logged = mutableListOf<Triple<Int, String, Throwable?>>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += Triple(priority, message, t)
        }
    }

    /**
     * Timber's planted trees are global, so the tree is removed after each test.
     */
    @After
    fun uproot() = Timber.uproot(tree)

    @Test
    fun messagesReachThePlantedTreesAtTheirLevelWithTheThrowableAsCause() {
        Timber.plant(tree)
        val failure = IllegalStateException("boom")
        val logger = Logger3()

        logger.log("Added bridge %s with state %s", "127.0.0.1", ConnectionState2.CONNECTING)
        logger.error("Exception in click job", failure)
        logger.warn(failure, "Exception for bridge %d", 3)

        assertEquals(Triple(Log.DEBUG, "Added bridge 127.0.0.1 with state CONNECTING", null), logged[0])
        assertEquals(Log.ERROR, logged[1].first)
        // startsWith is used because Timber appends the throwable's stack trace to the message.
        assertTrue(logged[1].second.startsWith("Exception in click job"))
        assertSame(failure, logged[1].third)
        assertEquals(Log.WARN, logged[2].first)
        assertTrue(logged[2].second.startsWith("Exception for bridge 3"))
        assertSame(failure, logged[2].third)
    }
}
