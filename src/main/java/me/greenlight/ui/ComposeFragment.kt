/*
 * Gives fragments a Compose view: onCreateView builds a ComposeView that draws the subclass's Ui()
 * inside GLUiTheme, so subclasses supply only that composable.
 */
package me.greenlight.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

import me.greenlight.ui.token.GLUiTheme

abstract class ComposeFragment : Fragment() {
    @Composable
    abstract fun Ui()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = container?.context ?: requireContext()
        return ComposeView(context).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, not
            // merely when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GLUiTheme {
                    Ui()
                }
            }
        }
    }
}
