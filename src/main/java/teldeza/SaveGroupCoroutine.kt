/*
 * Checks the group name before asking the view model to save.
 */
package teldeza

import app.fenlalia.R
import app.fenlalia.editgroup.EditGroupFragment

suspend fun EditGroupFragment.saveGroupCoroutine() {
    val binding = binding as EditGroupBinding?
    val nameField = binding?.groupNameLayout?.editText?.text
    // A missing binding or field gives a null name, which counts as blank, so the save is skipped.
    if(nameField.isNullOrBlank()) {
        binding?.groupNameLayout?.error = getString(R.string.groupNameRequired)
        binding?.groupNameLayout?.requestFocus()
        return
    }

    viewModel.saveGroup()
}
