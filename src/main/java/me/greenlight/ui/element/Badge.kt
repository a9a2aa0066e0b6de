package me.greenlight.ui.element

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.token.GLUiTheme

/**
 * Forwards every argument unchanged to Accent_noaa8Ok. The four variants share one signature and
 * the same defaults, so a parameter added to one should be added to all four and to each forwarded
 * call.
 */
@Composable
fun Element.Badge.Accent(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    icon: Icon? = null,
) = Element.Badge.Accent_noaa8Ok(
    text = text,
    modifier = modifier,
    onClick = onClick,
    enabled = enabled,
    icon = icon,
)

@Composable
fun Element.Badge.Negative(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    icon: Icon? = null,
) = Element.Badge.Negative_noaa8Ok(
    text = text,
    modifier = modifier,
    onClick = onClick,
    enabled = enabled,
    icon = icon,
)

@Composable
fun Element.Badge.Neutral(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    icon: Icon? = null,
) = Element.Badge.Neutral_noaa8Ok(
    text = text,
    modifier = modifier,
    onClick = onClick,
    enabled = enabled,
    icon = icon,
)

@Composable
fun Element.Badge.Positive(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    icon: Icon? = null,
) = Element.Badge.Positive_noaa8Ok(
    text = text,
    modifier = modifier,
    onClick = onClick,
    enabled = enabled,
    icon = icon,
)

/**
 * Stacks the four variants in a Column with only text set, so onClick, enabled and icon keep their
 * defaults.
 */
@Composable
@Preview(showBackground = true)
private fun BadgePreview() {
    GLUiTheme {
        Column {
            Element.Badge.Accent(
                text = "Badge",
            )
            Element.Badge.Negative(
                text = "Badge",
            )
            Element.Badge.Neutral(
                text = "Badge",
            )
            Element.Badge.Positive(
                text = "Badge",
            )
        }
    }
}
