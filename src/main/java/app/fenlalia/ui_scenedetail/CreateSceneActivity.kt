package app.fenlalia.ui_scenedetail

import app.fenlalia.R
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import app.fenlalia.BridgeStatusActivity

class CreateSceneActivity  : BridgeStatusActivity(false) {
    lateinit var binding: ViewDataBinding

    override fun getAnchorView(): View {
        return binding.root
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is assigned here, so anchorView must not be read before onCreate or the lateinit
        // access throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_scene)     }

    override fun refreshBridgeState() {
        // do nothing
    }
    public override fun supportNavigateUpTo(upIntent: Intent) {
        findNavController(R.id.section_fragment).navigateUp()
    }

    override fun onBackPressed() {
        // Back closes the whole activity, while navigateUp only pops the section_fragment
        // navigation stack.
        finish()
    }
}
