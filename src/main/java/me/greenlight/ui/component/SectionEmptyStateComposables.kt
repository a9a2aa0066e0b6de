/*
 * Previews SectionEmptyState in three configurations that differ only in how many label and click
 * pairs are passed: two, one or none. Each wraps the component in GlTheme.Preview under the same
 * preview annotations. All three share the title, the subtitle and a CardEmptyTransactions
 * illustration sized to 112 dp.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Illustration

@ComponentPreviews
@Composable
@LightestDarkestThemePreviews
private fun sectionEmptyState(

) = GlTheme.Preview {
    SectionEmptyState(
        title = "Title",
        subtitle = "Subtitle",
        illustration = {
            Illustration.CardEmptyTransactions(Modifier.size(112.dp))
        },
        actionCtaLabel = "Secondary Button",
        onActionClick = { },
        action2CtaLabel = "Primary Button",
        onAction2Click = { },
    )
}

@ComponentPreviews
@Composable
@LightestDarkestThemePreviews
private fun sectionEmptyStateWithSecondaryButton(

) = GlTheme.Preview {
    // Only the first label and click pair is supplied, so the second pair falls back to the
    // component's parameter defaults.
    SectionEmptyState(
        title = "Title",
        subtitle = "Subtitle",
        illustration = {
            Illustration.CardEmptyTransactions(Modifier.size(112.dp))
        },
        actionCtaLabel = "Secondary Button",
        onActionClick = { },
    )
}

@ComponentPreviews
@Composable
@LightestDarkestThemePreviews
private fun sectionEmptyStateWithoutButtons(

) = GlTheme.Preview {
    // Both action pairs are omitted, leaving only the title, subtitle and illustration.
    SectionEmptyState(
        title = "Title",
        subtitle = "Subtitle",
        illustration = {
            Illustration.CardEmptyTransactions(Modifier.size(112.dp))
        },
    )
}
