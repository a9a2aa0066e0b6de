/*
 * Lays out a full-width row that pairs an icon-and-text detail pattern with a small secondary
 * button, and previews it at 700dp wide with short and long copy. Only the caller's modifier
 * reaches the outer row; the inner children build their own modifiers.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Small
import me.greenlight.ui.pattern.Pattern
import me.greenlight.ui.pattern.Start
import me.greenlight.ui.token.GLUiTheme

/**
 * Horizontal full-width card with an icon, title, subtitle and a CTA button.
 */
object ProductCardWithCTA {

    /**
     * The invoke operator lets callers write ProductCardWithCTA(...) as if calling a function.
     * fillMaxWidth is chained after the caller's modifier.
     */
    @Composable
    operator fun invoke(
        icon: Icon,
        iconColor: Color,
        title: String,
        subtitle: String,
        ctaLabel: String,
        onCtaClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Children align to the top by default, so a wrapping text block grows downward from the
        // row's top edge.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives this block all width left after the spacer and button are measured,
            // so long text wraps rather than pushing the button out.
            Pattern.Content.Icon.Detail.Sm.Start(
                title = title,
                subtitle = subtitle,
                icon = icon,
                iconTint = iconColor,
                modifier = Modifier.weight(1f),
            )
            Element.Space.Horizontal.Md()
            // CenterVertically overrides the row's Top alignment, keeping the button centred
            // against the text block's height.
            Element.Button.Secondary.Small(
                text = ctaLabel,
                onClick = { onCtaClick() },
                modifier = Modifier.align(Alignment.CenterVertically),
            )
        }
    }
}

@Preview(showBackground = true, widthDp = 700)
@Composable
private fun ProductCardWithCTAPreview() = GLUiTheme {
    // The shorter subtitle here still checks wrapping.
    ProductCardWithCTA.invoke(
        icon = Icon.File,
        iconColor = Color(0xFF475569),
        title = "Copywriter's Checklist",
        subtitle = "Another checklist with a (but not much) longer description to test how the component handles wrapping text.",
        ctaLabel = "Get it",
        onCtaClick = {},
    )
}

@Preview(showBackground = true, widthDp = 700)
@Composable
private fun ProductCardWithCTALongTextPreview() = GLUiTheme {
    // The multi-sentence subtitle and longer title check that text wraps across many lines while
    // the button keeps its width.
    ProductCardWithCTA.invoke(
        icon = Icon.File,
        iconColor = Color(0xFF475569),
        title = "A Really Long Product Name That Wraps to a Second Line",
        subtitle = "This description is intentionally very long and contains multiple sentences to check how the component renders extended body copy across many lines. This should be able to be short and as long as it wants to be without much effort.",
        ctaLabel = "Get it Now",
        onCtaClick = {},
    )
}
