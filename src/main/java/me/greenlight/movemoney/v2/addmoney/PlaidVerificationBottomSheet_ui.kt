/*
 * Shows a modal bottom sheet asking the user to verify a bank account, with a primary and a
 * secondary action. PlaidVerificationBottomSheet takes its text and loading flag from a
 * BottomSheetInfo.PlaidAccountVerification and passes them, with the caller's callbacks, into the
 * private Content layout. The single loading flag drives both buttons. The previews render Content
 * alone inside GLUiTheme, in the idle and loading states.
 */
package me.greenlight.movemoney.v2.addmoney

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.bottomsheet.ModalBottomSheet
import me.greenlight.ui.bottomsheet.rememberModalBottomSheetState
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.pattern.Lg
import me.greenlight.ui.pattern.Pattern
import me.greenlight.ui.token.GLUiTheme

@Composable
fun PlaidVerificationBottomSheet(
    info: AddMoneyViewModel.BottomSheetInfo.PlaidAccountVerification,
    onPrimaryCtaClick: () -> Unit,
    onSecondaryCtaClick: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Dismissal is reported through the caller's onDismissRequest. The sheet state is remembered,
    // so it survives recomposition.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(true),
    ) {
        // The caller's modifier goes to the inner Column, not to the sheet, and padding is
        // appended after it. The bottom inset (xxl) is larger than the top (lg). The info fields
        // are renamed here: message becomes subtitle, verifyCtaText the primary label and
        // verifyLaterCtaText the secondary label.
        Content(
            modifier = modifier.padding(
                start = GLUiTheme.spacing.md,
                top = GLUiTheme.spacing.lg,
                end = GLUiTheme.spacing.md,
                bottom = GLUiTheme.spacing.xxl,
            ),
            title = info.title,
            subtitle = info.message,
            primaryCtaText = info.verifyCtaText,
            secondaryCtaText = info.verifyLaterCtaText,
            loading = info.loading,
            onPrimaryCtaClick = onPrimaryCtaClick,
            onSecondaryCtaClick = onSecondaryCtaClick,
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier,
    title: String,
    subtitle: String,
    primaryCtaText: String,
    secondaryCtaText: String,
    loading: Boolean,
    onPrimaryCtaClick: () -> Unit,
    onSecondaryCtaClick: () -> Unit,
) {
    // Children are stacked top to bottom and start-aligned, so the call order below is the
    // on-screen order.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Pattern.Content.Base.Detail.Lg(title, subtitle)

        Element.Space.Vertical.Lg()

        // The loading flag is passed unchanged to the primary button.
        Element.Button.Primary.Full(
            primaryCtaText,
            onPrimaryCtaClick,
            loading = loading,
        )

        Element.Space.Vertical.Md()

        // The secondary action is disabled while the primary one is loading
        Element.Button.Text.Full(
            secondaryCtaText,
            onSecondaryCtaClick,
            enabled = !loading,
        )
    }
}

/**
 * Renders the layout without the sheet wrapper, using fixed sample strings and no-op callbacks, in
 * the idle state.
 */
@Preview
@Composable
private fun ContentPreview() {
    GLUiTheme {
        Content(
            modifier = Modifier,
            title = "Verify with Plaid",
            subtitle = "To proceed, please verify by Plaid, a 3rd party service that we use to connect to your bank.",
            primaryCtaText = "Verify",
            secondaryCtaText = "Verify Later",
            loading = false,
            onPrimaryCtaClick = {},
            onSecondaryCtaClick = {},
        )
    }
}

/**
 * Same sample as ContentPreview but with loading set, showing the primary button loading and the
 * secondary button disabled.
 */
@Preview
@Composable
private fun ContentLoadingPreview() {
    GLUiTheme {
        Content(
            modifier = Modifier,
            title = "Verify with Plaid",
            subtitle = "To proceed, please verify by Plaid, a 3rd party service that we use to connect to your bank.",
            primaryCtaText = "Verify",
            secondaryCtaText = "Verify Later",
            loading = true,
            onPrimaryCtaClick = {},
            onSecondaryCtaClick = {},
        )
    }
}
