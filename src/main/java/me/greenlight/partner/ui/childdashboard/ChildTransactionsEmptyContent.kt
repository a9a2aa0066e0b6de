/*
 * Draws the empty state for a child's transactions as a full-width column: a small card icon, a
 * small vertical gap, then a centered title and description. The BoxScope receiver means it can
 * only be called from inside a Box's content lambda, though the body uses no Box-specific
 * modifiers. The icon and the text block both get the same subdued color, so they read as one
 * muted block.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import me.greenlight.partner.R
import me.greenlight.partner.ui.compose.OverrideContentColor
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Sm
import me.greenlight.ui.token.GLUiTheme

@Composable
private fun BoxScope.ChildTransactionsEmptyContent() {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description comes from a string resource, so screen readers announce the
        // icon.
        Icon.Card.Sm(
            tint = GLUiTheme.colors.onSecondarySurfaceSubdued,
            contentDescription = stringResource(id = R.string.partner_sdk_child_dashboard_child_transactions_empty_state_image_description)
        )
        Element.Space.Vertical.Sm()
        // This passes the same subdued color used for the icon tint, and neither Text sets a color
        // of its own.
        OverrideContentColor(contentColor = GLUiTheme.colors.onSecondarySurfaceSubdued) {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title overrides the style with fixedHeading2, while the description keeps
                // the default style. TextAlign.Center centers wrapped lines within each Text; the
                // column's horizontal alignment centers only the Text itself.
                me.greenlight.ui.element.Text(stringResource(id = R.string.partner_sdk_child_dashboard_transactions_empty_title), overridingTextStyle = GLUiTheme.textStyles.fixedHeading2, textAlign = TextAlign.Center)
                Element.Space.Vertical.Sm()
                me.greenlight.ui.element.Text(stringResource(id = R.string.partner_sdk_child_dashboard_transactions_empty_description), textAlign = TextAlign.Center)
            }
        }
    }
}
