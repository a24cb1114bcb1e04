/*
 * Checks under Robolectric that the application's package name and its app_name string both
 * resolve through this package's R class.
 */
package com.jalbenix.fenlalia

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appResourcesAreReadThroughR() {
        val context = RuntimeEnvironment.getApplication()

        assertEquals("com.jalbenix.fenlalia", context.packageName)
        assertEquals("FenlaLia", context.getString(R.string.app_name))
    }
}
