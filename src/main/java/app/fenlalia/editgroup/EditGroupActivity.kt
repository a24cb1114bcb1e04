/*
 * Hosts the group editor. It inflates the layout, gets an EditGroupViewModel from the activity's
 * viewModelFactory and, on the first start, seeds that view model from the intent's group_id
 * extra. A non-zero id marks the group unchanged, starts loading it and opens the editor
 * destination. A zero or missing id creates a new living-room group marked as changed and loads
 * the bridges with their auths. A touch outside a focused text field clears its focus and hides
 * the keyboard.
 */
package app.fenlalia.editgroup

import app.fenlalia.R
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.fenlalia.FenlaLiaActivity
import teldeza.ActivityEditGroupBinding
import teldeza.EditGroupViewModel
import teldeza.GroupClass
import teldeza.GroupLoadRequest
import teldeza.Injectable
import androidx.lifecycle.ViewModelProvider

class EditGroupActivity : FenlaLiaActivity(), Injectable {

    private val navGroupTypeFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.fragment_edit_group_container) as NavHostFragment
    }

    private val navController by lazy { navGroupTypeFragment.navController }

    lateinit var viewModel: EditGroupViewModel

    /**
     * Only ACTION_DOWN events count. The raw coordinates are compared with getGlobalVisibleRect
     * because both are in screen space.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                val view = currentFocus
                if (view is EditText) {
                    val outRect = Rect()
                    view.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(it.rawX.toInt(), it.rawY.toInt())) {
                        view.clearFocus()
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        imm?.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view it landed on.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityEditGroupBinding =
            ActivityEditGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(EditGroupViewModel::class.java)

        // Reading graph resolves both lazy properties here, after setContentView has created the
        // host fragment.
        navController.graph

        val args = intent.extras
        // A view model kept across recreation holds the group and its edits already.
        if (viewModel.changed.value == null) args?.let {
            // getLong returns 0 for a missing extra, so an intent with no id takes the new-group
            // branch.
            val groupId = args.getLong("group_id")

            if (groupId != 0L) {
                viewModel.changed.value = false
                viewModel.observeGroupDetail.run(GroupLoadRequest.ById(groupId))
                // Navigation happens only on a fresh start, so a recreated activity does not push
                // the editor a second time.
                if (savedInstanceState == null) navController.navigate(R.id.navigation_edit_group)
            } else {
                viewModel.changed.value = true
                viewModel.groupDetail.value = viewModel.groupClassFactory.create(GroupClass.LIVING_ROOM)
                viewModel.observeBridgeWithAuths.run(Unit)
            }
        }
    }
}
