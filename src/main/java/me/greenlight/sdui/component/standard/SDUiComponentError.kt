package me.greenlight.sdui.component.standard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import me.greenlight.sdui.R
import me.greenlight.sdui.action.internal.reloadComponents
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.composition.actionExecutor

/**
 * Placeholder for a failed component; its reload button reloads only this id.
 */
internal data class SDUiComponentError(
    override val id: String,
    val reason: String
) : SDUiComponent() {

    @Composable
    override fun Ui(modifier: Modifier) {
        val actionExecutor = actionExecutor()
        // Tied to this composition, so a reload still running is cancelled once the placeholder
        // leaves composition.
        val coroutineScope = rememberCoroutineScope()

        ComponentErrorPlaceholder(
            stringResource(R.string.component_error_placeholder_title),
            stringResource(R.string.component_error_placeholder_reload_button),
            { coroutineScope.launch { actionExecutor.reloadComponents(arrayOf(id)) } },
            modifier
        )
    }
}
