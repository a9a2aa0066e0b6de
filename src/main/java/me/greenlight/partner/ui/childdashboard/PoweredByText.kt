/*
 * Shows the powered-by string resource as Title5 text, in a file-private composable that takes no
 * parameters.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title5

@Composable
private fun PoweredByText() {
    Element.Text.Title5(text = stringResource(id = me.greenlight.partner.R.string.partner_sdk_child_dashboard_powered_by))
}
