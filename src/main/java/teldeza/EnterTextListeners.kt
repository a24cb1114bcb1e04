package teldeza

import android.view.View
import app.fenlalia.ui.EnterTextDialogFragment

/** Confirm hands the entered address or name to the dialog's onSave and closes it. */
class ConfirmClickListener2(
    private val fragment: EnterTextDialogFragment,
    private val isForIp: Boolean,
    private val binding: NameInputLayoutBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        val text = (if (isForIp) binding.etIp else binding.etName).text.toString()
        fragment.onSave?.invoke(text)
        fragment.dismiss()
    }
}

class CancelClickListener(private val fragment: EnterTextDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.dismiss()
}
