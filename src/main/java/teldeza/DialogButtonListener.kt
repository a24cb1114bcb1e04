package teldeza

import android.content.DialogInterface

/** A dialog button: runs action, if any, and closes the dialog. */
class DialogButtonListener(private val action: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action?.invoke()
        dialog.dismiss()
    }
}
