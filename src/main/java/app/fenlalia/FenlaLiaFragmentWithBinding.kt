package app.fenlalia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import teldeza.Logger3

abstract class FenlaLiaFragmentWithBinding<V : ViewDataBinding> : FenlaLiaFragment() {
    lateinit var logger: Logger3
    /**
     * This throws IllegalArgumentException if read before onCreateView or after onDestroyView
     * clears it.
     */
    val binding get() = requireNotNull(_binding)
    fun requireBinding(): V = binding
    /** The binding, or null outside onCreateView..onDestroyView. */
    protected val bindingIfAvailable: V? get() = _binding
    private var _binding: V? = null

    /**
     * These are final, so subclasses supply inflateBinding and setupBinding instead of overriding
     * the callbacks.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = inflateBinding(inflater, container, savedInstanceState)
        _binding = newBinding
        return newBinding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupBinding(binding, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here keeps the fragment from holding views once onDestroyView has
        // run.
        _binding = null
    }

    protected abstract fun setupBinding(binding: V, savedInstanceState: Bundle?)
    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): V
}
