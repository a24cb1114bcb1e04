package teldeza

import android.view.View

/** The card's toggle switches the room's lights. */
class GroupAnimationClickListener(private val binding: GroupItemBinding, private val adapter: GroupAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.item?.let { adapter.controller.toggleLights(it.lightIds) }
    }
}

/** A tap on the card opens the room. */
class GroupCardClickListener(private val binding: GroupItemBinding, private val adapter: GroupAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.item?.let { adapter.onItemSelected(it) }
    }
}

/** Moving the card's slider sets the room's brightness as it goes. */
class GroupSeekBarProgressCallback(private val binding: GroupItemBinding, private val adapter: GroupAdapter) : (Int, Boolean) -> Unit {
    override fun invoke(progress: Int, fromUser: Boolean) {
        if (fromUser) binding.item?.let { adapter.controller.setBrightness(it.lightIds, progress) }
    }
}

/** Letting go of the card's slider sets the room's final brightness. */
class GroupSeekBarStopCallback(private val binding: GroupItemBinding, private val adapter: GroupAdapter) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        binding.item?.let { adapter.controller.setBrightness(it.lightIds, progress) }
    }
}
