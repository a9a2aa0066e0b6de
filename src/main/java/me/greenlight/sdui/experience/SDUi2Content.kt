/*
 * Forwards the state to SDUi, wiring in the view model's clearEvent and refresh, and fills in
 * default loading and error content when either is null.
 */
package me.greenlight.sdui.experience

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

@Composable
internal fun SDUiStateContent(
    loadingContent: (@Composable () -> Unit)?,
    errorContent: (@Composable () -> Unit)?,
    modifier: Modifier,
    refreshEagerly: Boolean,
    state: SDUiExperienceStateInternal,
    viewModel: SDUiViewModel
) {
    // The default error content's reload click also calls viewModel.refresh, the same as the
    // refresh callback.
    SDUi(
        uiState = state,
        onEventHandled = viewModel::clearEvent,
        refresh = viewModel::refresh,
        modifier = modifier,
        refreshEagerly = refreshEagerly,
        loadingContent = loadingContent ?: { DefaultLoading(modifier = modifier) },
        errorContent = errorContent ?: { DefaultError(modifier = modifier, onReloadClick = viewModel::refresh) }
    )
}
