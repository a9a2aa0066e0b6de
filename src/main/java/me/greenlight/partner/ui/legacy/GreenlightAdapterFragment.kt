package me.greenlight.partner.ui.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import me.greenlight.partner.ui.compose.GlPartnerTheme
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
abstract class GreenlightAdapterFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(container?.context ?: requireContext()).apply {
            setViewCompositionStrategy(
                //by default the view will be disposed when detached from the window
                // we want to dispose it when the fragment's view is destroyed instead
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                // Every subclass UI is wrapped in GlPartnerTheme, so Ui should not apply it again.
                GlPartnerTheme {
                    Ui()
                }
            }
        }

    @Composable
    abstract fun Ui()
}
