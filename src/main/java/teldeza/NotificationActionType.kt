package teldeza

/** The screen of the room actions window (NotificationActionsActivity) that opens first. */
enum class NotificationActionType { Scenes, Colors, Lights }
