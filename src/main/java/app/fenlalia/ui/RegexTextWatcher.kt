/*
 * Keeps the last text that matched in the shared ObjectRef. afterTextChanged updates that text on
 * a match and otherwise writes it back over the whole field.
 */
package app.fenlalia.ui

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Rejects edits that do not match the pattern by restoring the last valid text.
 */
class RegexTextWatcher(
    private val validator  : Regex,
    private val textRef    : ObjectRef<String>
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        editable?.run {
            if (validator.matches(this)) {
                textRef.element = toString()
            } else {
                // The replace triggers this watcher again; because the stored text matches, the
                // nested call only stores it again and the recursion ends.
                replace(0, length, textRef.element)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
