package teldeza

/**
 * A light as a command of a scene or a notification: its id, whether it is selected, and the
 * brightness to apply.
 */
interface HueCommand {
    val id: Int
    val isEnabled: Boolean
    var brightness: Int
}
