/*
 * Hosts a server-driven UI experience in a Compose-backed fragment: the view model comes from a
 * fragment factory, SDUi renders it with the caller-set action handlers, and each resume triggers
 * a refresh.
 */
package me.greenlight.sdui.experience

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import me.greenlight.sdui.action.ActionHandler
import me.greenlight.sdui.data.model.SDUiAction
import me.greenlight.ui.ComposeFragment

public class SDUiFragment() : ComposeFragment() {
    private val viewModel: SDUiViewModel by viewModels { SDUiViewModel.FactoryForFragment }

    /**
     * Plain property rather than Compose state, so a change is only seen when Ui next recomposes.
     */
    public var actionHandlers: List<ActionHandler<out SDUiAction>> = emptyList()

    @Composable
    override fun Ui() {
        SDUi(
            viewModel = viewModel,
            refreshEagerly = false,
            modifier = Modifier.fillMaxWidth(),
            actionHandlers = actionHandlers,
        )
    }

    /**
     * Throws if arguments are absent or lack the key written by the SDUiFragment factory function.
     */
    public val experienceKey: String
        get() = requireArguments().getString("me.greenlight.sdui.arg_experience_key", null)
            ?: error("Experience key is missing for the ${SDUiFragment::class.java.simpleName}")

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
