/*
 * Shows an error message for a single item that failed to load. The message is stacked from the
 * top and centred across the full width, with a button that hands control back to the caller
 * through onRefresh.
 */
package me.greenlight.partner.ui.compose.components.error

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import me.greenlight.partner.R
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xl
import me.greenlight.ui.element.Xxs
import me.greenlight.ui.token.GLUiTheme

/**
 * Each text is looked up from a string resource id during composition, so callers change the
 * wording by passing other ids; the defaults give the generic single-item error and action label.
 */
@Composable
fun SingleItemError(
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int = R.string.partner_sdk_single_item_error_title,
    @StringRes subtitleRes: Int = R.string.partner_sdk_single_item_error_subtitle,
    @StringRes actionRes: Int = R.string.partner_sdk_generic_error_action
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Element.Space.Vertical.Xl()
        Element.Text.Title4(stringResource(titleRes))
        Element.Space.Vertical.Xxs()
        Element.Text.Body2(stringResource(subtitleRes))
        // The button receives onRefresh unchanged, and this composable keeps no retry state of its
        // own, so the caller decides what a refresh does.
        Element.Button.Text.Full(stringResource(actionRes), onRefresh)
        Element.Space.Vertical.Md()
    }
}

@Composable
@Preview(showBackground = true)
private fun LearnCardErrorPreview() {
    // Wrapped in GLUiTheme so the preview composes under the same theme the screen uses.
    GLUiTheme {
        // In the preview the refresh action does nothing.
        SingleItemError(onRefresh = {
            // Empty
        })
    }
}
