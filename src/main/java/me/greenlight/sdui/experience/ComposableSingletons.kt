/*
 * Holds composable lambdas in singletons so the error and loading previews each reuse one
 * instance. Each nested object pairs a content lambda with a padded lambda that hands that same
 * content to WithPadding using theme spacing.
 */
package me.greenlight.sdui.experience

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.sdui.component.standard.containers.WithPadding
import me.greenlight.ui.token.GLUiTheme

internal object ComposableSingletons {
    internal object DefaultError_uiKt {
        /**
         * Reload is a no-op, so retry in this content does nothing.
         */
        internal var errorContentLambda: @Composable() () -> Unit = {
            DefaultError(
                onReloadClick = {  }
            )
        }

        /**
         * Reads errorContentLambda each time it runs, so reassigning that var changes what gets
         * wrapped.
         */
        internal var paddedPreviewLambda: @Composable() () -> Unit = {
            WithPadding(
                GLUiTheme.spacing.md,
                GLUiTheme.spacing.md,
                GLUiTheme.spacing.lg,
                GLUiTheme.spacing.md,
                errorContentLambda
            )
        }
    }

    internal object DefaultLoading_uiKt {
        internal var loadingContentLambda: @Composable() () -> Unit = {
            DefaultLoading(
                Modifier.fillMaxSize()
            )
        }

        /**
         * The third spacing value is lg and the other three are md, matching the error wrapper.
         */
        internal var paddedLoadingPreviewLambda: @Composable() () -> Unit = {
            WithPadding(
                GLUiTheme.spacing.md,
                GLUiTheme.spacing.md,
                GLUiTheme.spacing.lg,
                GLUiTheme.spacing.md,
                loadingContentLambda
            )
        }
    }
}
