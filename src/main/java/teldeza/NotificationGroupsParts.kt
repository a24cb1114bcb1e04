package teldeza

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.jalbenix.fenlalia.home.preferences.NotificationGroupsFragment
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener
import kotlinx.coroutines.flow.Flow

/** The room entity under the name the settings screens give it. */
typealias HueGroup = HueGroup2

/** The binding of notification_groups_fragment under the name its fragment gives it. */
typealias NotificationGroupsFragmentBinding = NotificationGroupsBinding

/** The rooms as checkable rows: a tap toggles the room for the notification. */
typealias NotificationGroupsAdapter = SelectableItemAdapter

/** The insets library's builder under the names the fragment calls it by. */
object AnimationBuilder {
    fun create(): Insetter.Builder = Insetter.builder()
}

fun Insetter.Builder.withOrigin(listener: OnApplyInsetsListener): Insetter.Builder = setOnApplyInsetsListener(listener)

fun Insetter.Builder.applyTo(view: View): Insetter = applyToView(view)

/** Keeps the room list clear of the side system bars, as the settings list does. */
object NotificationGroupsInsetsListener : OnApplyInsetsListener by PreferencesInsetsListener.INSTANCE

/** Shows the rooms, sorted by name, each checked when the notification shows it. */
class NotificationGroupsObserver(private val fragment: NotificationGroupsFragment) : Observer<List<GroupItem2>> {
    override fun onChanged(value: List<GroupItem2>) = fragment.adapter.submitList(value)
}

/** The toolbar's back arrow leaves the room choice. */
class NotificationGroupsClickListener(private val fragment: NotificationGroupsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}

/** The Done button leaves the room choice. */
class NotificationGroupsRowListener(private val fragment: NotificationGroupsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}

/** All rooms, as the groups table holds them; trigger starts the observation. */
class GroupObserver(private val entryDao: EntryDao, dispatchers: CoroutineDispatchers) : UseCase<Unit, List<HueGroup2>>() {
    override val dispatcher = dispatchers.io

    override fun execute(params: Unit): Flow<List<HueGroup2>> = entryDao.observeAll()

    fun trigger(params: Unit) = run(params)
}

/** Stores the given rooms' settings (showInNotification) in the groups table. */
suspend fun SettingsHolder.update(groups: List<HueGroup2>) = repository.get().replaceAll(groups)

/** A row's name, as it shows it. */
val AbstractEntity.name: String get() = label
