package teldeza

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.fenlalia.R
import app.fenlalia.ui_scenedetail.create.ChooseLightsFragment
import app.fenlalia.ui_scenedetail.create.ChooseTypeFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.Flow

/** Leads from the scene type screen to choosing whole rooms. */
class SceneTypeClickListener(private val fragment: ChooseTypeFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.findNavController().navigate(R.id.navigation_choose_groups)
}

/** Leads from the scene type screen to choosing single lights. */
class CustomTypeClickListener(private val fragment: ChooseTypeFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.findNavController().navigate(R.id.navigation_choose_lights)
}

/** Opens the scene editor with the chosen lights, or asks for at least one. */
class CreateLightSceneClickListener(private val fragment: ChooseLightsFragment, private val binding: SceneDetailBinding) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val ids = fragment.viewModel.lights.value.orEmpty().filter { it.active }.map { it.timestamp }
        if (ids.isEmpty()) {
            Snackbar.make(binding.root, R.string.txt_select_at_least_1_light, Snackbar.LENGTH_LONG).show()
            return
        }
        fragment.findNavController().navigate(R.id.navigation_create_scene, bundleOf("light_ids" to ids.toLongArray()))
    }
}

/** The rooms, zones and light groups with the ids of their lights. */
class GroupsWithLightIdsObserver(private val groupLightJoinDao: AppContext, dispatchers: CoroutineDispatchers) :
    UseCase<Unit, List<GroupItem>>() {
    override val dispatcher = dispatchers.io

    override fun execute(params: Unit): Flow<List<GroupItem>> = groupLightJoinDao.getGroupsByTypes(
        arrayOf(ResourceType.ROOM, ResourceType.LIGHT_GROUP, ResourceType.ZONE, ResourceType.ENTERTAINMENT))
}
