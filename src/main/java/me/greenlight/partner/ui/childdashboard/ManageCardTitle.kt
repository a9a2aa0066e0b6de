/*
 * Renders a title and then a subtitle from string resources: the title's format gets a locked or
 * unlocked word, and the subtitle's format gets the name.
 */
package me.greenlight.partner.ui.childdashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import me.greenlight.partner.R
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title4

internal class ManageCardTitle(
    private val name: String,
    private val unlocked: Boolean
) {
    @Composable
    operator fun invoke() {
        // The inner stringResource is resolved first, so when unlocked is true the title format
        // gets the partner_sdk_unlocked text as its argument.
        Element.Text.Title4(
            text = stringResource(
                R.string.partner_sdk_child_dashboard_manage_childs_card_title,
                stringResource(
                    id = if (unlocked) R.string.partner_sdk_unlocked else R.string.partner_sdk_locked
                )
            ),
        )
        // Emitted after the title with no wrapping layout, so the caller's layout scope decides
        // where the two texts sit.
        Element.Text.Body2(
            text = stringResource(
                R.string.partner_sdk_child_dashboard_manage_childs_card_subtitle,
                name
            )
        )
    }
}
