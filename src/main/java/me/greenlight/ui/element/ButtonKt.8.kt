package me.greenlight.ui.element

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.ColorPreviewTable
import me.greenlight.ui.token.GLUiTheme

@Composable
private fun TertiaryNegativeBase(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // The disabled content color is this same color with a lower alpha, so the disabled button
    // keeps its hue.
    val contentColor = GLUiTheme.colors.onNegativeAsset
    // A loading button is passed as disabled, so it ignores clicks and uses its disabled colors
    // and border while the spinner shows.
    BaseButton(
        shape = GLUiTheme.shapes.button.tertiaryNegative.shape,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !loading,
        elevation = null,
        borderStroke = alphaAwareButtonStroke(
            GLUiTheme.shapes.button.tertiaryNegative.borderStroke,
            enabled && !loading,
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = contentColor,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor =
                contentColor.copy(alpha = GLUiTheme.alpha.disabledButton),
        ),
    ) {
        if (loading) {
            LoadingIcon(
                Modifier.semantics {
                    // The spinner replaces the label, so it carries the label for screen readers.
                    // The text is used when no accessibility label is given.
                    contentDescription = accessibilityLabel ?: text
                },
            )
        } else {
            // This variant always puts the icon before the text. TextBase lets the caller choose
            // the side.
            ButtonContent(
                text,
                accessibilityLabel,
                icon,
                IconPlacement.Leading,
            )
        }
    }
}

@Composable
private fun TextBase(
    text: String,
    onClick: () -> Unit,
    contentPadding: PaddingValues,
    iconPlacement: IconPlacement,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    val contentColor = GLUiTheme.colors.primaryVariant
    BaseButton(
        shape = GLUiTheme.shapes.button.text.shape,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !loading,
        elevation = null,
        borderStroke = alphaAwareButtonStroke(
            GLUiTheme.shapes.button.text.borderStroke,
            enabled && !loading,
        ),
        colors = ButtonDefaults.textButtonColors(
            contentColor = contentColor,
            disabledContentColor = contentColor
                .copy(alpha = GLUiTheme.alpha.disabledButton),
        ),
        contentPadding = contentPadding,
    ) {
        if (loading) {
            LoadingIcon(
                Modifier.semantics {
                    contentDescription = accessibilityLabel ?: text
                },
            )
        } else {
            ButtonContent(
                text,
                accessibilityLabel,
                icon,
                iconPlacement,
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun TextButtonTrailingIconPreview() {
    ColorPreviewTable.Horizontal(
        name = "Text button trailing icons",
    ) {
        TextButtonDefault(
            text = "label",
            onClick = {},
        )
    }
}
