/*
 * Compose previews that render AddPictureScreen inside Screen for fixed UiState values, each
 * wrapped in a CompositionLocalProvider that supplies NoOpToaster as LocalToaster. Every callback
 * is an empty lambda, so the state shown stays exactly as built.
 */
package me.greenlight.movemoney.ui.picture

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.platform.foundation.compose.LocalToaster
import me.greenlight.ui.Screen

/**
 * Baseline state: UiState with no picture (first argument null), both boolean arguments false and
 * a null last argument.
 */
@Preview
@Composable
private fun AddPictureScreenPreviewDefault() {
    // LocalToaster is provided outside Screen so the whole screen subtree resolves it to
    // NoOpToaster.
    CompositionLocalProvider(LocalToaster provides NoOpToaster()) {
        Screen {
            AddPictureScreen(
                state = AddPictureViewModel.UiState(null, false, false, null),
                onRequestedCameraAction = {},
                onRetryAfterError = {},
                onDismissError = {},
                onDismiss = {},
            )
        }
    }
}

/**
 * Differs from AddPictureScreenPreviewDefault only in its second UiState argument, which is true.
 */
@Preview
@Composable
private fun AddPictureScreenPreviewLoading() {
    CompositionLocalProvider(LocalToaster provides NoOpToaster()) {
        Screen {
            AddPictureScreen(
                state = AddPictureViewModel.UiState(null, true, false, null),
                onRequestedCameraAction = {},
                onRetryAfterError = {},
                onDismissError = {},
                onDismiss = {},
            )
        }
    }
}

/**
 * Passes a PictureInfo with a fixed fileUid and url, the second argument false, the third true and
 * a null last argument.
 */
@Preview
@Composable
private fun AddPictureScreenPreviewPicture() {
    CompositionLocalProvider(LocalToaster provides NoOpToaster()) {
        Screen {
            AddPictureScreen(
                state = AddPictureViewModel.UiState(
                    PictureInfo(
                        fileUid = "abc123",
                        url = "https://example.com/image.jpg",
                    ),
                    false,
                    true,
                    null,
                ),
                onRequestedCameraAction = {},
                onRetryAfterError = {},
                onDismissError = {},
                onDismiss = {},
            )
        }
    }
}

/**
 * Builds the same UiState values as AddPictureScreenPreviewPicture: the PictureInfo, false, true
 * and null.
 */
@Preview
@Composable
private fun AddPictureScreenPreviewScreenPicture() {
    CompositionLocalProvider(LocalToaster provides NoOpToaster()) {
        Screen {
            AddPictureScreen(
                state = AddPictureViewModel.UiState(
                    PictureInfo(
                        fileUid = "abc123",
                        url = "https://example.com/image.jpg",
                    ),
                    false,
                    true,
                    null,
                ),
                onRequestedCameraAction = {},
                onRetryAfterError = {},
                onDismissError = {},
                onDismiss = {},
            )
        }
    }
}
