package teldeza

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData

/**
 * The scene editor: the chosen lights, whose colour, brightness and power are sent to their bridges
 * as they change, the scene's name and picture, and the save. state carries the editor's events:
 * 1 asks for a name, 2 saving, 3 saved, 4 failed, 5 no connection.
 */
class SceneDetailViewModel(
    private val lightRepository: LightRepository,
    private val localSceneStore: LocalSceneStore,
    private val imageEditor: ImageEditor,
    val logger: Logger3,
    val dispatchers: CoroutineDispatchers
) : BaseViewModel2() {

    val lights = MutableLiveData<List<SceneLight>>(emptyList())
    val allLights: List<SceneLight> get() = lights.value.orEmpty()
    val selectedLightIds: MutableList<Long> = mutableListOf()

    /** The number of selected lights, shown in the editor's header. */
    val headerEvents = MutableLiveData<Int>()
    @JvmField val state = MutableLiveData<ResourceValue>()

    /** The editor's mode: colours, whites, or the picture (Custom). */
    @JvmField val colorState = MutableLiveData(ColorMode.Color)

    /** The scene as the editor's layout shows it. */
    @JvmField val sceneData = MutableLiveData<SceneListItem>()
    val name = MutableLiveData<String>("")

    var picture: Bitmap? = null
    var thumbnail: Bitmap? = null
    var pictureRect: PictureRect? = null

    /** Loads the chosen lights with their current state; all of them start selected. */
    suspend fun loadLights(lightIds: LongArray) {
        val loaded = lightRepository.getLightsByIds(lightIds.toList()).map { SceneLight(it) }
        lights.value = loaded
        sceneData.value = SceneListItem(SceneEntity(0, "", name.value, 0, false, false, 0, null), "", loaded,
            LightControlState(loaded.any { it.light.reachable }, loaded.map { it.light }), null, null, ColorState(ColorMode.Color), null, 0, false, 0)
        selectedLightIds.clear()
        selectedLightIds.addAll(loaded.map { it.id })
        updateHeader()
    }

    /** The editor's way to load a stored scene (scene_id). */
    val observeSceneWithLights = SceneObserver(this)

    /** Loads the lights of a stored scene. */
    suspend fun loadScene(sceneId: Long) {
        loadLights(localSceneStore.sceneLightStateDao.getStatesForScene(sceneId).map { it.lightId }.toLongArray())
    }

    fun updateHeader() {
        headerEvents.value = selectedLightIds.size
    }

    fun updateState(mode: ColorMode) {
        colorState.value = mode
    }

    fun setName(value: String) {
        name.value = value
        sceneData.value?.setName(value)
    }

    /** The cropped picture, its thumbnail and the part of the picture that was kept. */
    fun setPicture(image: Bitmap, thumbnailImage: Bitmap, rect: PictureRect) {
        picture = image
        thumbnail = thumbnailImage
        pictureRect = rect
    }

    /** Gives the lights the colour, switching them on, and sends it to their bridges. */
    suspend fun changeColor(color: Int, lightIds: List<Long>) =
        lightRepository.setColor(update(lightIds) { it.copy(color = color, isOn = true) }, color, false, true)

    /** Gives the selected lights the brightness and sends it to their bridges. */
    suspend fun changeBrightness(brightness: Int) =
        lightRepository.setBrightness(update(selectedLightIds) { it.copy(brightness = brightness) }, brightness, false, EventSource.APP)

    /** Switches the lights off when any of them is on, else on. */
    suspend fun toggleLights(lightIds: List<Long>): List<ReturnCode?> {
        val on = allLights.none { it.id in lightIds && it.isOn }
        return lightRepository.setLightPowerState(update(lightIds) { it.copy(isOn = on) }, on, EventSource.APP)
    }

    private fun update(lightIds: List<Long>, change: (SceneLight) -> SceneLight): List<SceneLight> {
        val changed = allLights.map { if (it.id in lightIds) change(it) else it }
        lights.value = changed
        return changed.filter { it.id in lightIds }
    }

    /** Saves the scene with the lights as they are now; a scene with no name asks for one first. */
    suspend fun saveScene() {
        val sceneName = name.value
        if (sceneName.isNullOrBlank()) {
            state.value = ResourceValue(1)
            return
        }
        state.value = ResourceValue(2)
        val scene = SceneEntity(0, "", sceneName, localSceneStore.getLastPosition() + 1, false, picture != null, 0, pictureRect)
        val code = imageEditor.processImage(SceneWithLights(scene, allLights), picture, thumbnail)
        state.value = ResourceValue(when (code) {
            ReturnCode.SUCCESS -> 3
            ReturnCode.CONNECTION_FAILED -> 5
            else -> 4
        })
    }
}
