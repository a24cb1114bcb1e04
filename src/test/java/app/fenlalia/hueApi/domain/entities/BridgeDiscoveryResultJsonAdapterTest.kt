/*
 * Checks that Moshi's generated adapter reads a bridge discovery answer into BridgeDiscoveryResult
 * and writes one back under the same JSON names.
 */
package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BridgeDiscoveryResultJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(BridgeDiscoveryResult::class.java)

    @Test
    fun discoveryAnswerMapsBridgeFieldsAndSkipsUnknownOnes() {
        val result = adapter.fromJson(
            """{"id":"001788fffe100491","internalipaddress":"127.0.0.1:8080","port":443,"name":null}"""
        )

        // The unmapped "port" is dropped, and the missing "macaddress" and the null "name" both
        // come out as null.
        assertEquals(BridgeDiscoveryResult("001788fffe100491", "127.0.0.1:8080", null, null), result)
    }

    @Test
    fun writesEveryFieldBack() {
        val json = adapter.serializeNulls().toJson(BridgeDiscoveryResult("a", "127.0.0.1", "00:17", "Home bridge"))

        assertEquals("""{"id":"a","internalipaddress":"127.0.0.1","macaddress":"00:17","name":"Home bridge"}""", json)
        // An empty object still parses, with the address left null.
        assertNull(adapter.fromJson("""{}""")!!.ipAddress)
    }
}
