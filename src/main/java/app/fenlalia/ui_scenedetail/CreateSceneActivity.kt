/*
 * Hosts the scene editor by inflating its layout in onCreate, leaving bridge-state refreshes
 * empty, passing up navigation to the navigation controller of section_fragment and closing the
 * whole activity on back.
 */
package app.fenlalia.ui_scenedetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import app.fenlalia.BridgeStatusActivity
import teldeza.CreateSceneActivityBinding
import teldeza.ViewIds

class CreateSceneActivity  : BridgeStatusActivity(false) {
    lateinit var binding: CreateSceneActivityBinding

    /**
     * Reads the lateinit binding, so it throws if called before onCreate has inflated the layout.
     */
    override fun getAnchorView(): View {
            return binding.rootLayout
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CreateSceneActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)     }

    override fun refreshBridgeState() {
        // do nothing
    }
    public override fun supportNavigateUpTo(upIntent: Intent) {
        findNavController(ViewIds.section_fragment).navigateUp()
    }

    /**
     * Calls finish without super, so back leaves the editor instead of popping the navigation
     * stack.
     */
    override fun onBackPressed() {
        finish()
    }
}
