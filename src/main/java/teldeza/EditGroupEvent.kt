package teldeza

/** What the editor asks of the light list: the lights of another bridge. */
sealed class EditGroupEvent {
    data class TimestampChanged(val bridgeId: Long) : EditGroupEvent()
}
