/*
 * Holds a view binding only while the fragment's view exists: onCreateView stores what the
 * subclass's inflateBinding returns and hands back its root, and onDestroyView clears it before
 * the superclass call.
 */
package me.greenlight.platform.arch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    /**
     * Throws IllegalStateException when read outside that window, naming the fragment's tag or
     * UNKNOWN if it has none.
     */
    val binding: VB
        get() {
            val currentTag = tag ?: "UNKNOWN"
            return _binding
                ?: throw IllegalStateException("binding reference made before onCreateView or after onDestroyView in Fragment with tag: $currentTag.")
        }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    @CallSuper
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
