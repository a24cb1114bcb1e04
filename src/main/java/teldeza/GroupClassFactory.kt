package teldeza

import app.fenlalia.R

/** Builds the shown room class: named by the bridge's class name, with the room icon. */
class GroupClassFactory {
    fun create(groupClass: GroupClass) = GroupInfo(groupClass, groupClass.value, R.drawable.ic_lightbulb_outline_black_24dp)
}
