@file:OptIn(ExperimentalMaterialApi::class)

package me.greenlight.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.token.GLUiTheme

/**
 * Adds pull to refresh functionality to [content] and shows a [PullRefreshIndicator] on top of it.
 *
 * @param refreshing    flag to consider refreshing process
 * @param refresh       refreshing callback to force refresh
 * @param modifier      the modifier to be applied to the container
 * @param enabled       handles scroll events. If false, no scroll events
 *                      will be handled by the nested scroll system, and [refreshing]
 *                      will not be changed until the end of a refresh operation
 *                      (the refresh finishing will not be prematurely canceled if [enabled] is
 *                      set to false during the refresh).
 * @param content       pull-to-refresh content
 */
@Composable
fun PullRefresh(
    refreshing: Boolean,
    refresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The state reports the pull position and calls refresh once the drag is released past the
    // threshold; refreshing drives whether the indicator keeps spinning.
    val state = rememberPullRefreshState(refreshing, onRefresh = { refresh() })

    // pullRefresh listens to nested scroll, so a pull only registers when content scrolls and is
    // at its top.
    Box(
        modifier = modifier.pullRefresh(state, enabled),
        contentAlignment = Alignment.TopStart,
    ) {
        content()

        // Declared after content so it draws on top; its TopCenter alignment overrides the box's
        // TopStart.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = GLUiTheme.colors.primarySurface,
            contentColor = GLUiTheme.colors.primary,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PullToRefreshPreview() {
    GLUiTheme {
    }
}
