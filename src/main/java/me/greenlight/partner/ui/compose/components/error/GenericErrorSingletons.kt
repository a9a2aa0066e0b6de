/*
 * Holds fixed composable lambdas for generic error content: a centered title and subtitle
 * separated by extra-small vertical space, and two LoadingError renderings. Because they live in
 * an object, each lambda is created once and reused wherever it is composed.
 */
package me.greenlight.partner.ui.compose.components.error

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import me.greenlight.partner.R
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Xs

// Shared composable lambdas for the generic error screens.
internal object GenericErrorSingletons {
    /**
     * Both texts fill the width and center their text, so title and subtitle line up; strings come
     * from resources and follow the device locale.
     */
    val lambda1: @Composable () -> Unit = {
        Element.Text.Title2(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.partner_sdk_generic_error_title),
            textAlign = TextAlign.Center
        )

        Element.Space.Vertical.Xs()

        Element.Text.Body1(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.partner_sdk_generic_error_subtitle),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Retry is wired to an empty lambda, so tapping it changes nothing.
     */
    val lambda2: @Composable () -> Unit = {
        LoadingError(
            onRetryClicked = {}
        )
    }

    /**
     * Renders the same content as lambda2, as a separate lambda instance.
     */
    val lambda3: @Composable () -> Unit = {
        LoadingError(
            onRetryClicked = {}
        )
    }
}
