/*
 * Shows a full-screen error state: a subdued message above a full-width retry button, both centred
 * as one block on the screen surface colour. Two previews render it under the default and dark
 * theme colours.
 */
package me.greenlight.partner.ui.compose.components.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.partner.R
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.G1
import me.greenlight.ui.element.LocalContentColor
import me.greenlight.ui.element.Xxl
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.greenlightDarkColors

/**
 * The caller's modifier is applied before fillMaxSize and the background, so any size or padding
 * it carries comes first in the chain; the callback runs on every tap of the retry button.
 */
@Composable
fun LoadingError(modifier: Modifier = Modifier, onRetryClicked: () -> Unit) {
    Box(
        modifier
            .fillMaxSize()
            .background(GLUiTheme.colors.screenSurface),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = GLUiTheme.spacing.lg),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The subdued colour is provided only around the message, so the button below stays
            // outside this scope.
            CompositionLocalProvider(LocalContentColor provides GLUiTheme.colors.onScreenSurfaceSubdued) {
                G1(
                    text = stringResource(
                        R.string.partner_sdk_generic_error_message
                    )
                )
            }
            Element.Space.Vertical.Xxl()

            // The retry callback is passed straight through, with no debouncing or state of its
            // own.
            Element.Button.Tertiary.Full(
                stringResource(R.string.partner_sdk_generic_error_action),
                onRetryClicked
            )
        }
    }
}

/**
 * Preview-only code, excluded from coverage reports.
 */
@ExcludeFromGeneratedCoverageReport
@Preview(showBackground = true)
@Composable
private fun ChildDashboardScreenFullscreenErrorPreview() {
    GLUiTheme {
        LoadingError(onRetryClicked = {})
    }
}

@ExcludeFromGeneratedCoverageReport
@Preview(showBackground = true)
@Composable
private fun ChildDashboardScreenFullscreenErrorDarkPreview() {
    // The dark colour set switches the surface and subdued text colours that LoadingError reads
    // from the theme.
    GLUiTheme(
        greenlightDarkColors()
    ) {
        LoadingError(onRetryClicked = {})
    }
}
