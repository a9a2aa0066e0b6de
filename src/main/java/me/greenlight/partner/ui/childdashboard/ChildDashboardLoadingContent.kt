/*
 * Wraps ChildDashboardLoading in a file-private composable that takes no parameters.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable

@Composable
private fun ChildDashboardLoadingContent() {
    ChildDashboardLoading()
}
