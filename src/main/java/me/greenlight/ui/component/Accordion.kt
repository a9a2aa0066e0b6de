/*
 * Renders a collapsible section in Jetpack Compose. It shows a clickable header row with a title,
 * an optional subtitle and a chevron, and below it content that fades in and out. The caller owns
 * the expansion state: the composable only reads `expanded` and reports taps through
 * `onExpandClick`, so the caller must flip its own state. `Simple` wraps the general form with a
 * single body text, and the previews show both forms collapsed, expanded and interactive.
 */
package me.greenlight.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.iconSizeSm
import me.greenlight.ui.pattern.Pattern
import me.greenlight.ui.pattern.Sm
import me.greenlight.ui.token.GLUiTheme

/**
 * Duration in milliseconds, shared by the chevron rotation and both fades so the icon turn and the
 * content fade run in step.
 */
private const val EXPAND_ANIMATION_DURATION = 500

@Composable
fun Component.Accordion(
    title: String,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onExpandClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Rotation target is 0 degrees when expanded and -180 when collapsed. A change of `expanded`
    // animates between them over the shared duration, so collapsing turns the icon half a turn
    // counterclockwise.
    val chevronRotation by animateFloatAsState(
        targetValue = if (expanded) 0f else -180f,
        label = "chevronRotation",
        animationSpec = tween(EXPAND_ANIMATION_DURATION)
    )

    Column(
        modifier = modifier.fillMaxWidth().padding(GLUiTheme.spacing.md),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The whole row is the tap target, not just the chevron. The click only calls
        // `onExpandClick` and changes nothing itself.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onExpandClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Any non-null subtitle, even an empty one, selects the two-line Detail header; null
            // selects the title-only Tldr header. `weight(1f)` gives the text the remaining width
            // so the chevron stays at the row's end.
            if (subtitle != null) {
                Pattern.Content.Base.Detail.Sm(title, subtitle, Modifier.weight(1f))
            } else {
                Pattern.Content.Base.Tldr.Sm(title, Modifier.weight(1f))
            }
            Element.Space.Horizontal.Sm()
            Icon.ChevronDown.Sm(
                tint = GLUiTheme.colors.primary,
                modifier = Modifier
                    .requiredSize(iconSizeSm)
                    .rotate(chevronRotation)
            )
        }

        // Only opacity animates. The column's height changes at once when the content enters, and
        // the content leaves composition after the fade-out ends.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn(animationSpec = tween(EXPAND_ANIMATION_DURATION)),
            exit = fadeOut(animationSpec = tween(EXPAND_ANIMATION_DURATION)),
        ) {
            content()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AccordionSimpleNotExpandedPreview() {
    GLUiTheme {
        Component.Accordion.Simple(title = "Title", subtitle = "Subtitle", body = "Body", onExpandClick = {}, expanded = false)
    }
}

@Preview(showBackground = true)
@Composable
private fun AccordionSimpleNoSubtitlePreview() {
    GLUiTheme {
        Component.Accordion.Simple(title = "Title", body = "Body", onExpandClick = {}, expanded = true)
    }
}

@Preview(showBackground = true)
@Composable
private fun AccordionSimpleExpandedPreview() {
    GLUiTheme {
        Component.Accordion.Simple(title = "Title", subtitle = "Subtitle", body = "Body", onExpandClick = {}, expanded = true)
    }
}

@Preview(showBackground = true)
@Composable
private fun AccordionNotExpandedPreview() {
    GLUiTheme {
        Component.Accordion(title = "Title", expanded = false, onExpandClick = {}) {
            Element.Text.Body2("Body")
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AccordionExpandedPreview() {
    GLUiTheme {
        Component.Accordion(title = "Title", expanded = true, onExpandClick = {}) {
            Element.Text.Body2("Body")
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AccordionExpandedWithSubtitlePreview() {
    GLUiTheme {
        Component.Accordion(title = "Title", subtitle = "Subtitle", expanded = true, onExpandClick = {}) {
            Element.Text.Body2("Body")
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AccordionPreview() {
    GLUiTheme {
        // Holds expansion in remembered state and toggles it from the click, the wiring any caller
        // needs for the accordion to open and close.
        var expanded by remember { mutableStateOf(false) }
        Component.Accordion(
            title = "Details",
            expanded = expanded,
            onExpandClick = { expanded = !expanded },
        ) {
            Element.Text.Body2("Inner text.")
        }
    }
}

/**
 * Forwards every argument unchanged and supplies the body string as a single `Body2` text for the
 * content slot.
 */
@Composable
fun Component.Accordion.Simple(
    title: String,
    body: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onExpandClick: () -> Unit,
    expanded: Boolean,
) = Component.Accordion(
    title = title,
    expanded = expanded,
    onExpandClick = onExpandClick,
    modifier = modifier,
    subtitle = subtitle,
    content = {
        Element.Text.Body2(body)
    },
)
