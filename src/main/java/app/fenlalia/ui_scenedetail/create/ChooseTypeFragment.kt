/*
 * The first screen of scene creation offers two choices, each handled by a listener that receives
 * this fragment. The action button goes to SceneTypeClickListener and the custom button to
 * CustomTypeClickListener. The fragment keeps no state except the constant defaultType.
 */
package app.fenlalia.ui_scenedetail.create

import app.fenlalia.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.fenlalia.FenlaLiaFragmentWithBinding
import teldeza.ChooseTypeBinding
import teldeza.CustomTypeClickListener
import teldeza.SceneTypeClickListener
import teldeza.FragmentExtensionsKt.setFragmentTitle

class ChooseTypeFragment: FenlaLiaFragmentWithBinding<ChooseTypeBinding>() {

    companion object {
        @JvmField
        val defaultType = 0
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ChooseTypeBinding = ChooseTypeBinding.inflate(
                inflater,
                container,
                false)

    override fun setupBinding(binding: ChooseTypeBinding, savedInstanceState: Bundle?) {
        binding.run {
            setFragmentTitle(this@ChooseTypeFragment, getString(R.string.sceneCreation), false, false)
            actionButton.setOnClickListener(SceneTypeClickListener(this@ChooseTypeFragment))
            customButton.setOnClickListener(CustomTypeClickListener(this@ChooseTypeFragment))
        }
    }
}
