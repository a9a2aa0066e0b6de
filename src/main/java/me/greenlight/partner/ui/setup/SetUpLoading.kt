/*
 * Maps a string id to one of two fixed loading placeholders, each drawing its own Compose skeleton
 * through Show, with unknown ids falling back to Default.
 */
package me.greenlight.partner.ui.setup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.partner.ui.childdashboard.ChildDashboardLoading
import me.greenlight.partner.ui.compose.components.loading.ListLoading

sealed class SetUpLoading(val id: String) {
    @Composable
    abstract fun Show(modifier: Modifier)

    object Default : SetUpLoading("default") {
        @Composable
        override fun Show(modifier: Modifier) {
            ListLoading(modifier = modifier)
        }
    }

    object ChildDashboard : SetUpLoading("child-dashboard") {
        @Composable
        override fun Show(modifier: Modifier) {
            ChildDashboardLoading(modifier = modifier)
        }
    }

    companion object {
        /**
         * Searches both objects in order, so an unmatched or empty id returns Default and the
         * result is never null.
         */
        fun getLoadingById(id: String): SetUpLoading =
            listOf(Default, ChildDashboard).firstOrNull { it.id == id } ?: Default
    }
}
