/*
 * Checks the notification's scenes panel end to end. A room is paired and chosen, and the bridge's
 * scenes are synced into the store. NotificationActionsActivity is then started with the room's
 * group id and the Scenes action. The test waits for NotificationScenesFragment in the navigation
 * host and checks the first card's name and thumbnail. After a tap, it expects the scene's
 * brightness on lights 1 and 2 and the activated message somewhere in the window.
 */
package app.fenlalia.notification

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.fenlalia.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import teldeza.NotificationActionType
import teldeza.NotificationAppFixture
import teldeza.NotificationScenesFragmentBinding
import teldeza.layOutAsOnAPhone

/** The notification's panel on its scenes screen, as the app injects it, against the bridge stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationScenesFragmentTest {
    private val f = NotificationAppFixture()

    @After
    fun close() = f.close()

    @Test
    fun aTappedSceneIsRecalledOnTheRoom() {
        f.pairAndChoose("1")
        // runBlocking makes the scenes sync finish before the activity is built, so the list has
        // the scene to show.
        runBlocking { f.root.scenesSyncerFactoryProvider.get().create(f.bridgeId, false).sync() }
        val intent = Intent(f.app, NotificationActionsActivity::class.java)
            .putExtra("group_id", f.group("1").groupId).putExtra("action", NotificationActionType.Scenes)
        val activity = Robolectric.buildActivity(NotificationActionsActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.section_fragment) as NavHostFragment
        // The safe cast keeps the wait going until the navigation host's primary fragment is the
        // scenes fragment.
        val scenes = f.await { host.childFragmentManager.primaryNavigationFragment as? NotificationScenesFragment }
        val list = (scenes.requireBinding() as NotificationScenesFragmentBinding).scenesList
        val scene = f.await {
            // The list is laid out on every pass, so a view holder exists at position 0 once the
            // scenes are bound.
            list.layOutAsOnAPhone()
            list.findViewHolderForAdapterPosition(0)?.itemView
        }
        // The card shows the scene's name and its thumbnail.
        assertEquals("Relax", scene.findViewById<TextView>(R.id.name)!!.text.toString())
        assertNotNull(scene.findViewById<ImageView>(R.id.thumbnail)!!.drawable)
        scene.performClick()
        // The scene's light states reach the room's lights on the stand-in, and the panel shows that it was activated.
        f.await { f.bridgeLightState("2").takeIf { it.bri == 60 && f.bridgeLightState("1").bri == 80 } }
        // The expected text is the activatedScene string formatted with the scene's name.
        val activated = activity.getString(R.string.activatedScene, "Relax")
        // The message is searched for in every TextView under the window's decor view, wherever
        // the panel puts it.
        f.await { activated.takeIf { texts(activity.window.decorView).contains(it) } }
    }

    /**
     * Collects text depth first. A TextView gives its own text, a ViewGroup gives its children's
     * in order, and any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
