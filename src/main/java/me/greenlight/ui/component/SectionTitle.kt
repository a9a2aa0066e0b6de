/*
 * Draws a section heading row in Compose, with a title and optional subtitle in a column on the
 * left and an optional trailing element on the right. Two overloads share the same layout: one
 * adds a text button, the other a badge. The whole row gets top padding from the theme's spacing
 * and is marked as a heading for accessibility. The trailing element lines up with the title's
 * baseline when there is no subtitle, and is centered vertically when there is one. The previews
 * render each combination inside GLUiTheme.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Small
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.byName
import me.greenlight.ui.token.GLUiTheme

/**
 * Section title, optionally with a subtitle and a single trailing text CTA.
 *
 * Optional subtitle and optional CTA. When [ctaText] is null, no button is
 * rendered.
 */
@Composable
fun SectionTitle(
	title: String,
	modifier: Modifier = Modifier,
	ctaAccessibilityLabel: String? = null,
	subtitle: String? = null,
	ctaText: String? = null,
	onCtaClick: (() -> Unit)? = null,
) {
	// The heading semantics sit on the whole row, so the button is inside the heading node too.
	Row(
		modifier = modifier
			.fillMaxWidth()
			.padding(top = GLUiTheme.spacing.md)
			.semantics { heading() },
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top,
	) {
		// weight(1f) lets the text column take all width the trailing element leaves, which pushes
		// that element to the end edge. alignByBaseline pairs the column's first baseline with the
		// trailing element's.
		Column(modifier = Modifier.weight(1f).alignByBaseline(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
			Element.Text.Title4(text = title)
			if (subtitle != null) {
				Element.Text.Body2(text = subtitle)
			}
		}
		if (ctaText != null) {
			// With only a title, the button text sits on the title's baseline. With a subtitle,
			// the two-line column is taller, so the button is centered against it instead.
			Box(modifier = if (subtitle == null) Modifier.alignByBaseline() else Modifier.align(Alignment.CenterVertically)) {
				// Horizontal content padding is zero so the button label reaches the row's end
				// edge without extra inset.
				Element.Button.Text.Small(
					text = ctaText,
					onClick = { onCtaClick?.invoke() },
					accessibilityLabel = ctaAccessibilityLabel,
					contentPadding = PaddingValues(horizontal = 0.dp),
				)
			}
		}
	}
}

/**
 * Section title with a single trailing badge.
 * Optional subtitle.
 */
@Composable
fun SectionTitle(
	title: String,
	badgeText: String,
	badgeName: String,
	modifier: Modifier = Modifier,
	subtitle: String? = null,
	onBadgeClick: (() -> Unit)? = null,
) {
	Row(
		modifier = modifier
			.fillMaxWidth()
			.padding(top = GLUiTheme.spacing.md)
			.semantics { heading() },
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top,
	) {
		Column(
			modifier = Modifier.weight(1f).alignByBaseline(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			Element.Text.Title4(text = title)
			if (subtitle != null) {
				Element.Text.Body2(text = subtitle)
			}
		}
		// Unlike the CTA overload, the badge is always drawn here. Its alignment follows the same
		// subtitle rule as the button.
		Box(modifier = if (subtitle == null) Modifier.alignByBaseline() else Modifier.align(Alignment.CenterVertically)) {
			// badgeName is handed to byName to pick the badge. onBadgeClick is passed through
			// unchanged, including null.
			Element.Badge.byName(name = badgeName, text = badgeText, onClick = onBadgeClick)
		}
	}
}

/**
 * Plain title only: no trailing element is drawn.
 */
@Preview(group = "SectionTitle", showBackground = true)
@Composable
fun SectionTitlePreview() {
    GLUiTheme {
        SectionTitle(title = "Your wishes")
    }
}

@Preview(group = "SectionTitle", showBackground = true)
@Composable
fun SectionTitleWithCtaPreview() {
    GLUiTheme {
        // An empty lambda is enough for the button to render in the preview.
        SectionTitle(
            title = "My horoscopes",
            ctaText = "View All",
            onCtaClick = {},
        )
    }
}

@Preview(group = "SectionTitle", showBackground = true)
@Composable
fun SectionTitleWithSubtitlePreview() {
    GLUiTheme {
        SectionTitle(
            title = "My Personal Information",
            subtitle = "Manage your profile details",
        )
    }
}

@Preview(group = "SectionTitle", showBackground = true)
@Composable
fun SectionTitleWithSubtitleAndCtaPreview() {
    GLUiTheme {
        // Subtitle plus CTA shows the centered button case.
        SectionTitle(
            title = "Upcoming Events",
            subtitle = "Your Horoscope",
            ctaText = "See History",
            onCtaClick = {},
        )
    }
}

@Preview(group = "SectionTitle", showBackground = true)
@Composable
fun SectionTitleWithBadgePreview() {
    GLUiTheme {
        // Badge without subtitle shows the baseline-aligned case.
        SectionTitle(
            title = "My horoscopes",
            badgeText = "NEW",
            badgeName = "new",
        )
    }
}

@Preview(group = "SectionTitle", showBackground = true)
@Composable
fun SectionTitleSubtitleWithBadgePreview() {
    GLUiTheme {
        // Badge with subtitle shows the centered case.
        SectionTitle(
            title = "Upcoming Events",
            subtitle = "Your Horoscope",
            badgeText = "PRO",
            badgeName = "premium",
        )
    }
}
