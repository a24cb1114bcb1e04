package app.fenlalia.ui_scenes

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.fenlalia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import teldeza.ScenesViewModel

/** The scene screens as the app injects them: the home's scenes section. */
@RunWith(RobolectricTestRunner::class)
class SceneScreensTest {
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun theScenesSectionWithNoBridgeShowsTheButtonToTheBridges() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val section = ScenesFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, section).commitNow()
        idle()

        assertTrue(section.viewModel is ScenesViewModel)
        assertEquals(false, section.viewModel.hasBridge.value)
        assertEquals(View.VISIBLE, section.requireView().findViewById<View>(R.id.create_button)!!.visibility)
    }
}
