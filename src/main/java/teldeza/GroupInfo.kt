package teldeza

import androidx.databinding.BaseObservable

/** A room class as the editor shows it: its name, its icon and whether it is the chosen one. */
class GroupInfo(@JvmField val groupClass: GroupClass, @JvmField val name: String, @JvmField val iconRes: Int) : BaseObservable() {
    @JvmField
    var selected = false
}
