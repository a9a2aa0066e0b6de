package me.greenlight.ui.element

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.shape.CornerSize
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.assetColorFor

@Composable
fun Element.Badge.Negative(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    icon: Icon? = null
) {
    // A leading icon is always drawn at Xs size; a null icon draws nothing.
    BaseBadge(
        text = text,
        backgroundColor = GLUiTheme.colors.negativeSurface,
        modifier = modifier,
        textAlign = textAlign,
        onClick = onClick,
        enabled = enabled,
        startContent = icon?.let { @Composable { it.Xs() } }
    )
}

@Composable
private fun BaseBadge(
    text: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    startContent: (@Composable () -> Unit)? = null
) {
    val onSupplementarySurface = GLUiTheme.colors.onSupplementarySurface
    val onSurfaceColor = assetColorFor(backgroundColor)
    // Disabled colours keep the enabled hue and only lower alpha, so both colour slots dim by the
    // same amount.
    val disabledOnSupplementarySurface = onSupplementarySurface.copy(alpha = GLUiTheme.alpha.disabledButton)
    val disabledContentColor = onSurfaceColor.copy(alpha = GLUiTheme.alpha.disabledButton)
    val contentColor by rememberUpdatedState(
        if (enabled) onSupplementarySurface else disabledOnSupplementarySurface
    )
    val supplementaryColor by rememberUpdatedState(
        if (enabled) onSurfaceColor else disabledContentColor
    )

    // CornerSize(50) is a percentage of the shorter side, so the badge renders as a pill at any
    // height. Surface takes these arguments positionally, so their order must follow its
    // parameters.
    Surface(
        backgroundColor,
        modifier,
        enabled,
        RoundedCornerShape(CornerSize(50)),
        contentColor,
        supplementaryColor,
        onClick = onClick,
    ) {
        // With a leading icon the start padding shrinks to sm, because the icon and its sm spacer
        // already separate the text from the edge.
        val startSpacing = if (startContent != null) GLUiTheme.spacing.sm else GLUiTheme.spacing.md
        Row(
            modifier = Modifier.padding(
                start = startSpacing,
                end = GLUiTheme.spacing.md,
                top = GLUiTheme.spacing.xs,
                bottom = GLUiTheme.spacing.xs
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (startContent != null) {
                startContent()
                Element.Space.Horizontal.Sm()
            }
            Element.Text.Title5(text, textAlign = textAlign)
        }
    }
}
