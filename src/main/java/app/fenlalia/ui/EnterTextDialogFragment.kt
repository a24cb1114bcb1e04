/*
 * Shows a dialog that asks for either a name or an IP address, chosen by the boolean "forIp"
 * argument. In IP mode, RegexTextWatcher filters the field against IP_PATTERN, so only text that
 * is a valid partial address can remain. In name mode, the title and initial text come from the
 * "title" and "name" arguments. onCreateView creates the binding and onViewCreated wires its
 * buttons to the confirm and cancel listener classes. onResume sizes the window to the full screen
 * width and 250dp of height. A caller supplies the onSave callback through setOnSave.
 */
package app.fenlalia.ui

import app.fenlalia.R
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import androidx.fragment.app.DialogFragment
import teldeza.CancelClickListener
import teldeza.ConfirmClickListener2
import teldeza.NameInputLayoutBinding
import kotlin.jvm.internal.Ref.ObjectRef

class EnterTextDialogFragment : DialogFragment() {

    companion object {
        const val DEFAULT_INPUT_TYPE = 0

        /**
         * Partial addresses also match, so the user can type step by step. For example, "" and "192."
         * match, while "256" does not. A port may follow the address ("127.0.0.1:8080"), as for a
         * bridge reached on this machine.
         */
        const val IP_PATTERN = "^((25[0-5]|2[0-4][0-9]|[0-1][0-9]{2}|[1-9][0-9]|[0-9])\\.){0,3}" +
            "((25[0-5]|2[0-4][0-9]|[0-1][0-9]{2}|[1-9][0-9]|[0-9])(:[0-9]{0,5}){0,1}){0,1}$"
    }

    internal var onSave : ((String) -> Unit)? = null
    private var binding : NameInputLayoutBinding? = null

    fun setOnSave(onSave : (String) -> Unit) {
        this.onSave = onSave
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, since the dialog window supplies the container.
        binding = NameInputLayoutBinding.inflate(inflater, null, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        val screenWidth = resources.displayMetrics.widthPixels
        // height of 250dp
        dialog?.window?.setLayout(screenWidth, requireContext().resources.displayMetrics.run {
            // Converts 250dp to pixels as densityDpi / 160 * 250; at 480 dpi this gives 3 * 250 =
            // 750 pixels.
            val dpi = densityDpi
            (dpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 250f).toInt()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            val isForIp = arguments?.getBoolean("forIp") == true
            val title : String
            if (isForIp) {
                ipLayout.visibility = View.VISIBLE
                nameLayout.visibility = View.GONE
                title = getString(R.string.enterIp)
                etIp.requestFocus()
                etIp.addTextChangedListener(RegexTextWatcher(
                    validator = Regex(IP_PATTERN),
                    textRef = ObjectRef<String>().apply { element = "" }
                ))
            } else {
                ipLayout.visibility = View.GONE
                nameLayout.visibility = View.VISIBLE
                etName.requestFocus()
                title = arguments?.getString("title") ?: ""
                // A null or blank name leaves whatever text the field already holds.
                arguments?.getString("name").let {
                    if (!it.isNullOrBlank()) {
                        etName.setText(it)
                    }
                }
            }
            titleText.text = title
            // Brings up the keyboard together with the dialog, for the field that just took focus.
            dialog?.window?.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            // The confirm listener gets the mode flag and the binding as well as the fragment, so
            // one class serves both the name and the IP layouts.
            confirmButton.setOnClickListener(ConfirmClickListener2(
                this@EnterTextDialogFragment,
                isForIp,
                this
            ))
            cancelButton.setOnClickListener(CancelClickListener(this@EnterTextDialogFragment))
        }
    }
}
