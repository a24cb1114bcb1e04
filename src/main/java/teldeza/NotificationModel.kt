package teldeza

/**
 * What the notification shows: the selected room, its icon, its lights and how many rooms the
 * notification switches between. The room's state is read from its lights when the model is made.
 */
data class NotificationModel(
    val group: HueGroup2,
    val roomIcon: Int,
    val lights: List<LightItem>,
    val groupCount: Int,
) {
    /**
     * The room's lights as the commands the power and brightness actions change in place. They change
     * copies: the stored lights stay as the rooms' flow emitted them, so the flow's next emission (the
     * lights as the bridge now has them) differs and rebuilds the model.
     */
    val mutableLights: List<NotificationLightCommand> =
        lights.filterIsInstance<NotificationLight>().map { NotificationLightCommand(it.light.copy()) }
    val isOn: Boolean = mutableLights.anyEnabled()
    val isAnyOn: Boolean = isOn
    val enabledGroups: Int get() = groupCount
    /** The room's name as the notification's text. */
    val light: HueGroup2 get() = group
    /** The colour and brightness (0..254) of the first light that is on. */
    val colorValue: Int = lights.filterIsInstance<NotificationLight>().firstOrNull { it.light.isOn }?.light?.color ?: 0
    val brightness: Int = lights.filterIsInstance<NotificationLight>().firstOrNull { it.light.isOn }?.light?.brightness ?: 0
}

/** A stored light of a room the notification can show. */
data class NotificationLight(val light: LightEntity) : LightItem {
    override val id: Long get() = light.id
    override val hueId: String get() = light.hueId
}

/** A light of the shown room that the notification switches and dims. */
class NotificationLightCommand(val light: LightEntity) : HueCommand {
    override val id: Int get() = light.id.toInt()
    override val isEnabled: Boolean get() = light.isOn
    override var brightness: Int
        get() = light.brightness
        set(value) { light.brightness = value }

    fun setOn(on: Boolean) {
        light.isOn = on
    }
}

typealias NotificationGroupState = HueGroup2

enum class NotificationResult { NoGroupEnabled, NoConnection, Success }

/** The panel the notification's shortcut buttons open; put and read as the "action" extra. */
enum class NotificationActionType { Scenes, Colors, Lights }

/** The room icon of a room class. */
class GroupClassMapper {
    operator fun invoke(groupClass: GroupClass): Int = GroupClassFactory().create(groupClass).iconRes
}

/** Injected into the notification's view model beside GroupClassMapper, which does its work. */
class NotificationModelMapper

/**
 * Whether the notification service is to start now: the notification is on and not left to the
 * automation, which starts it when a bridge is reachable.
 */
fun NotificationSync(settings: NotificationSettings): Boolean =
    settings.isNotificationEnabled() && !settings.isAutomationEnabled()
