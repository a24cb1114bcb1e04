package app.fenlalia.ui_scenedetail

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.jalbenix.fenlalia.home.HomeActivity
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.fenlalia.R
import app.fenlalia.ui.EnterTextDialogFragment
import app.fenlalia.ui_scenedetail.create.ChooseGroupsFragment
import app.fenlalia.ui_scenedetail.create.ChooseLightsFragment
import app.fenlalia.ui_scenedetail.create.ChooseTypeFragment
import com.jalbenix.fenlalia.stubs.BridgeStandIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import teldeza.Bridge
import teldeza.BridgeAuth
import teldeza.BridgeAuthMapper
import teldeza.BridgeEntityMapper
import teldeza.BridgeResourceRepository
import teldeza.BridgeService
import teldeza.CreateSceneBinding
import teldeza.DaggerApplicationInjectorComponent
import teldeza.FragmentColorPickerBinding
import teldeza.ImageStore
import teldeza.Logger3
import teldeza.imageKey
import teldeza.thumbnailKey
import teldeza.OwnerHolder
import teldeza.Success
import teldeza.SyncGroupsAndLightsJob
import teldeza.awaitOnMainLooper
import teldeza.UpdateColorContinuation
import teldeza.layOutAsOnAPhone
import teldeza.openScenesTab

/** The scene creation screens as the app injects them, against the bridge stand-in stored as a paired bridge. */
@RunWith(RobolectricTestRunner::class)
class CreateSceneScreensTest {
    private val bridge = BridgeStandIn(0)
    private val app = RuntimeEnvironment.getApplication() as com.jalbenix.fenlalia.FenlaLiaApplication
    /** A second holder over the app's database file, to store and sync the bridge as pairing would. */
    private val root = DaggerApplicationInjectorComponent.builder().application(app).build() as OwnerHolder
    private val db = root.roomDatabase.get()
    private var bridgeId = 0L

    @After
    fun close() {
        bridge.stop()
        db.close()
    }

    private fun <T : Any> await(check: () -> T?): T = awaitOnMainLooper(check = check)

    private fun pairAndSync() = runBlocking {
        val connections = root.localDataStoreProvider.get()
        val found = BridgeResourceRepository(BridgeEntityMapper(), BridgeAuthMapper(), connections)
            .upsertScene(bridge.address(), 3000, 6000, 3000) as Success
        bridgeId = db.getBaseDao().insert(Bridge.copy(found.data, 0, null, bridge.address(), null, null, null, null, false,
            null, null, null, 0, null, null, null, null, null, null, null, null, null, false, false, null, null, null, false,
            null, null, null, null, 0x7FFFFFFF and 4.inv()))
        db.getBridgeAuthDao().insert(BridgeAuth(0, bridgeId, "standin0123456789abcdef0123456789abcdef", false))
        SyncGroupsAndLightsJob((connections.loadEntry(bridgeId) as BridgeService).syncManager).run()
    }

    private fun standInLight(hueId: String) = runBlocking {
        (root.localDataStoreProvider.get().loadEntry(bridgeId) as BridgeService).getStatus().getLights().execute().body()!!
            .getValue(hueId).state!!
    }

    /**
     * From the activity through the type screen's [button] to its list (the lights, or the rooms), the rows showing
     * [labels] tapped, to the editor.
     */
    private fun openEditor(button: Int = R.id.custom_button, vararg labels: String = arrayOf("Sofa lamp", "Reading lamp")):
        Pair<CreateSceneActivity, CreateSceneFragment> {
        pairAndSync()
        val activity = Robolectric.buildActivity(CreateSceneActivity::class.java).setup().get()
        // The app connects to its stored bridge, as it does when the network comes up.
        runBlocking { activity.connectionManager.loadEntry(bridgeId) }
        await { activity.connectionManager.getEntry(bridgeId).takeIf { it == teldeza.ConnectionState2.CONNECTED } }
        val host = activity.supportFragmentManager.findFragmentById(R.id.section_fragment) as NavHostFragment
        fun current(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        await { current() as? ChooseTypeFragment }.requireView().findViewById<android.view.View>(button)!!.performClick()
        val chooser = await { current()?.takeIf { it is ChooseLightsFragment || it is ChooseGroupsFragment }?.view }
        val list = chooser.findViewById<RecyclerView>(R.id.scene_list)!!
        for (label in labels) {
            val row = await {
                list.layOutAsOnAPhone()
                list.children.firstOrNull { it.findViewById<TextView>(R.id.label)!!.text.toString() == label }
            }
            row.performClick()
            assertTrue(row.findViewById<CheckBox>(R.id.check)!!.isChecked)
        }
        chooser.findViewById<android.view.View>(R.id.action_button)!!.performClick()
        return activity to await { current() as? CreateSceneFragment }
    }

    @Test
    fun aSceneOfTwoChosenLightsIsEditedLiveNamedAndSavedToTheBridge() {
        val (activity, editor) = openEditor()
        assertEquals(2, await { editor.viewModel.allLights.takeIf { it.size == 2 } }.size)
        val binding = editor.requireBinding() as CreateSceneBinding
        assertEquals("2 lights selected", binding.toolbar.subtitle)

        // The brightness bar sends the brightness to the chosen lights as it moves.
        // The header binds the chosen lights: the bar shows the brightness of those that are on (the sofa lamp's 200).
        assertEquals(200, await { binding.executePendingBindings(); binding.brightnessSeekBar.progress.takeIf { it == 200 } })
        shadowOf(binding.brightnessSeekBar).onSeekBarChangeListener.onProgressChanged(binding.brightnessSeekBar, 120, true)
        await { standInLight("1").bri.takeIf { it == 120 } }

        // A colour picked under a light's selector on the wheel goes to that light, as a drag on the wheel hands it over.
        val sofaId = editor.viewModel.allLights.single { it.hueId == "1" }.id
        val wheel = binding.colorWheel
        assertTrue("the colour mode draws its wheel", wheel.palette.bitmap != null)
        val sofa = await { wheel.selectors.firstOrNull { it.position == sofaId } }
        wheel.selectedColor = Color.RED
        wheel.scope.launch(block = UpdateColorContinuation(sofa, wheel, null))
        await { standInLight("1").xy?.takeIf { it[0] > 0.6f } }

        // Saving with no name asks for one; the name given saves the scene to the bridge and stores it.
        binding.saveButton.performClick()
        val dialog = await { activity.supportFragmentManager.findFragmentByTag("fragment_enter_text") as? EnterTextDialogFragment }
        dialog.onSave!!.invoke("Evening")
        binding.executePendingBindings()
        // The header's title takes the name (in one of the switcher's two views).
        assertTrue((0..1).any { (binding.titleSwitcher.getChildAt(it) as TextView).text.toString() == "Evening" })
        val stored = await { runBlocking { db.getSceneDao().getScenesOfBridge(bridgeId).firstOrNull { it.name == "Evening" } } }
        assertTrue(stored.hueId.isNotEmpty())
        await { runBlocking { db.getSceneLightStateDao().getStatesForScene(stored.id) }.takeIf { it.size == 2 } }
    }

    @Test
    fun aSceneSavedWithoutAPictureShowsItsDefaultPictureOnItsCardOnHome() {
        val (_, editor) = openEditor()
        val list = await(Robolectric.buildActivity(HomeActivity::class.java).setup().get().openScenesTab())
        await { editor.viewModel.allLights.takeIf { it.size == 2 } }
        editor.viewModel.setName("Evening")
        (editor.requireBinding() as CreateSceneBinding).saveButton.performClick()
        // The Scenes tab shows the new scene's card with its thumbnail, the picture drawn from its lights. The list is
        // laid out after each task of the main thread, as a phone draws it at each frame.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 15_000
        while ((list.children.firstOrNull { it.findViewById<TextView>(R.id.name)!!.text.toString() == "Evening" }
                ?.findViewById<ImageView>(R.id.thumbnail)?.drawable as? BitmapDrawable)?.bitmap == null) {
            assertTrue("the card shows no thumbnail", System.currentTimeMillis() < end)
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
            list.layOutAsOnAPhone()
        }
    }

    @Test
    fun aRoomTickedOnTheRoomsListOpensTheEditorWithItsLights() {
        val (_, editor) = openEditor(R.id.action_button, "Living room")
        assertEquals(listOf("1", "2"), await { editor.viewModel.allLights.takeIf { it.size == 2 } }.map { it.hueId }.sorted())
    }

    @Test
    fun choosingNoRoomOrNoLightAsksForOne() {
        val activity = Robolectric.buildActivity(CreateSceneActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.section_fragment) as NavHostFragment
        fun click(screen: Fragment, id: Int) = screen.requireView().findViewById<View>(id)!!.performClick()
        fun message() = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        click(await { host.childFragmentManager.primaryNavigationFragment as? ChooseTypeFragment }, R.id.action_button)
        click(await { host.childFragmentManager.primaryNavigationFragment as? ChooseGroupsFragment }, R.id.action_button)
        assertEquals(activity.getString(R.string.txt_select_at_least_1_group), await { message() })

        // Back on the type screen (the first message has timed out), the lights path asks for a light.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        host.navController.popBackStack()
        click(await { host.childFragmentManager.primaryNavigationFragment as? ChooseTypeFragment }, R.id.custom_button)
        click(await { host.childFragmentManager.primaryNavigationFragment as? ChooseLightsFragment }, R.id.action_button)
        assertEquals(activity.getString(R.string.txt_select_at_least_1_light), await { message() })
    }

    @Test
    fun aPickedPictureIsCroppedColoursTheWheelAndIsStoredWithItsThumbnail() {
        val (_, editor) = openEditor()
        val binding = editor.requireBinding() as CreateSceneBinding
        await { editor.viewModel.sceneData.value?.lights?.takeIf { it.size == 2 } }

        // The scene has lights: the footer shows the picture's preview, not the empty state; a tap on it opens the picture panel.
        binding.executePendingBindings()
        assertEquals(View.GONE, (binding as FragmentColorPickerBinding).clNoScene.visibility)
        assertTrue(binding.imagePreview.isShown)
        binding.imagePreview.performClick()
        assertTrue(binding.bodyLayout.isShown)
        // The picker hands the picture over; the crop panel shows it, and its crop gives the thumbnail.
        editor.observableImagePicker.bitmap.value = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // The crop button: its worker writes the crop to a file, then hands it to the editor.
        val colourWheel = shadowOf(binding.colorWheel.palette.bitmap).description.substringBefore(" scaled")
        binding.imageDelete.performClick()
        await { editor.viewModel.thumbnail }
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        // The crop puts the editor in the picture mode: the wheel is redrawn from the picture's colours, not the colour wheel.
        await { binding.colorWheel.palette.bitmap?.takeIf { !shadowOf(it).description.startsWith(colourWheel) } }

        editor.viewModel.setName("Sunset")
        binding.saveButton.performClick()
        val stored = await { runBlocking { db.getSceneDao().getScenesOfBridge(bridgeId).firstOrNull { it.name == "Sunset" } } }
        assertTrue(stored.hasCustomImage)
        val images = ImageStore(app, Logger3())
        images.key = stored.imageKey()
        // The pictures are written after the scene's row.
        assertEquals(editor.viewModel.picture!!.width, await { images.bitmap }.width)
        images.key = stored.thumbnailKey()
        assertEquals(100, await { images.bitmap }.width)
    }
}
