package teldeza

import app.fenlalia.R

/** Labels and icons of the action types, the same as the edit screen's speed dial shows. */
class QuickTileActionMapper {
    fun map(quickTileAction: QuickTileAction) = when (quickTileAction.type) {
        ActionType.TOGGLE -> QuickTileActionItem(quickTileAction, R.string.quick_tile_type_group_toggle, R.drawable.ic_baseline_toggle_on_24)
        ActionType.SCENES -> QuickTileActionItem(quickTileAction, R.string.quick_tile_type_activate_scene, R.drawable.ic_palette_white_24dp)
        ActionType.COLORS -> QuickTileActionItem(quickTileAction, R.string.quick_tile_type_colorpicker, R.drawable.ic_colorize_white_24dp)
        ActionType.LIGHTS -> QuickTileActionItem(quickTileAction, R.string.quick_tile_type_showlights, R.drawable.ic_list_white_24dp)
    }
}
