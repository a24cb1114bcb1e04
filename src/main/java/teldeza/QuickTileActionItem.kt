package teldeza

/** A row of the edit screen's action list: the action, its label and icon, and its press count. */
data class QuickTileActionItem(val action: QuickTileAction, val label: Int, val icon: Int)
