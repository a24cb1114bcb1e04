package app.fenlalia.ui_scenedetail

import app.fenlalia.R
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import app.fenlalia.BridgeStatusActivity
import teldeza.CreateSceneActivityBinding
import teldeza.UpNavigation

class CreateSceneActivity  : BridgeStatusActivity(false), UpNavigation {
    lateinit var binding: CreateSceneActivityBinding

    override val anchorView: View
        get() {
            return binding.rootLayout
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is assigned here, so anchorView must not be read before onCreate or the lateinit
        // access throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_scene)     }

    override fun refreshBridgeState() {
        // do nothing
    }
    public override fun navigateUp(upIntent: Intent) {
        findNavController(R.id.section_fragment).navigateUp()
    }

    override fun onBackPressed() {
        // Back closes the whole activity, while navigateUp only pops the section_fragment
        // navigation stack.
        finish()
    }
}
