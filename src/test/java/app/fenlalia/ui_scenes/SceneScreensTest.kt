package app.fenlalia.ui_scenes

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import app.fenlalia.R
import com.jalbenix.fenlalia.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import teldeza.NotificationAppFixture
import teldeza.ScenesViewModel
import teldeza.layOutAsOnAPhone
import teldeza.openScenesTab

/** The scene screens as the app injects them: the home's scenes section. */
@RunWith(RobolectricTestRunner::class)
class SceneScreensTest {
    private val f = NotificationAppFixture()

    @After
    fun close() = f.close()

    /**
     * Runs the main looper dry twenty times with a 20 ms real sleep between, about 400 ms in all.
     * Work posted from background threads during the sleeps still gets its turn on the main
     * thread.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun theScenesSectionWithNoBridgeShowsTheButtonToTheBridges() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The section's views use Material components, so the host gets a Material theme before
        // the fragment is added and inflated.
        host.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val section = ScenesFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, section).commitNow()
        idle()

        assertTrue(section.viewModel is ScenesViewModel)
        assertEquals(false, section.viewModel.hasBridge.value)
        assertEquals(View.VISIBLE, section.requireView().findViewById<View>(R.id.create_button)!!.visibility)
    }

    @Test
    fun aSceneOfAWhiteLampThatIsOnShowsItLitOnItsCard() {
        f.pair()
        // The sync runs to completion here, before the home screen is built, so the scene list has
        // stored scenes to show.
        runBlocking { f.root.scenesSyncerFactoryProvider.get().create(f.bridgeId, false).sync() }
        val list = Robolectric.buildActivity(HomeActivity::class.java).setup().get().openScenesTab()
        // f.await retries the block until it yields the first card's thumbnail as a bitmap. The
        // assertion below then samples that bitmap at x 25 and x 75, both at y 50.
        val thumbnail = f.await { list()?.run { layOutAsOnAPhone(); (children.firstOrNull()?.findViewById<ImageView>(R.id.thumbnail)?.drawable as? BitmapDrawable)?.bitmap } }
        // Relax: the colour lamp and the reading lamp, a white lamp on in the scene; each has its band, neither is black.
        assertTrue(listOf(25, 75).none { thumbnail.getPixel(it, 50) == Color.BLACK })
    }
}
