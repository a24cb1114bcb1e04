package teldeza

import android.content.DialogInterface

/** The delete dialog's confirm button deletes the room. */
class GroupDeleteClickListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = action()
}

/** The delete dialog's cancel button only closes it. */
object DialogCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
