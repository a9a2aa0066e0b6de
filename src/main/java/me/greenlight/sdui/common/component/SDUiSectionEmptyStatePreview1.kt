/*
 * Renders one section empty state with a title, subtitle, illustration and two labelled actions
 * whose ctas are both null, padded by 16 dp.
 */
package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Internal so SDUiSectionEmptyStatePreview2, in another file, can place it on a themed surface.
 */
@Preview
@Composable
internal fun SDUiSectionEmptyStatePreview1() {
    SDUiSectionEmptyState(
        id = "sectionEmptyState",
        title = "Section Empty State",
        subtitle = "Subtitle",
        illustration = "illustration_card_empty_transactions",
        illustrationSize = 100,
        actionCtaLabel = "Action",
        actionCta = null,
        action2CtaLabel = "Action 2",
        action2Cta = null
    ).Ui(Modifier.padding(16.dp))
}
