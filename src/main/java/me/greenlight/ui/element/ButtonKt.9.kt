package me.greenlight.ui.element

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme

internal val FullButtonHeight = 48.dp

internal val SmallButtonHeight = 40.dp

internal val IconButtonSize = XXXLarge

@Composable
private fun TextNegativeBase(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accessibilityLabel: String? = null,
    icon: Icon? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    // A loading button cannot be clicked
    val buttonEnabled = enabled && !loading
    val contentColor = GLUiTheme.colors.onNegativeAsset
    val disabledContentColor = contentColor.copy(alpha = GLUiTheme.alpha.disabledButton)
    // The border and colours follow buttonEnabled, so a loading button is drawn dimmed just like a
    // disabled one.
    BaseButton(
        shape = GLUiTheme.shapes.button.text.shape,
        onClick = onClick,
        modifier = modifier,
        enabled = buttonEnabled,
        elevation = null,
        border = GLUiTheme.shapes.button.text.borderStroke.alphaAwareButtonStroke(enabled = buttonEnabled),
        color = ButtonDefaults.textButtonColors(
            contentColor = contentColor,
            disabledContentColor = disabledContentColor,
        ),
        contentPadding = contentPadding,
        content = {
            when {
                loading -> LoadingIcon(
                    modifier = Modifier.semantics {
                        // Without an accessibility label, the visible text names the button.
                        if (accessibilityLabel == null) {
                            contentDescription = "Loading button $text"
                        } else {
                            contentDescription = "Loading $accessibilityLabel button"
                        }
                    },
                )
                else -> ButtonContent(text, accessibilityLabel, icon, IconPlacement.Leading)
            }
        }
    )
}

// region Utils

@Composable
private fun BorderStroke?.alphaAwareButtonStroke(enabled: Boolean): BorderStroke? {
    val alpha = GLUiTheme.alpha.disabledButton
    // Keyed on the stroke, the theme alpha and the enabled flag, so a new BorderStroke is built
    // only when one of these changes.
    return remember(this, alpha, enabled) {
        val borderStroke = this
        when {
            // Only a disabled stroke with a SolidColor brush is dimmed. A null stroke or any other
            // brush is returned unchanged.
            this != null && this.brush is SolidColor && !enabled -> {
                // This scales the stroke's own alpha instead of replacing it. For example, a
                // colour at alpha 0.5 with disabledButton 0.4 becomes 0.2.
                val dimmedColor = (this.brush as SolidColor).value.let { color ->
                    color.copy(alpha = color.alpha * alpha)
                }
                BorderStroke(
                    width = this.width,
                    brush = SolidColor(dimmedColor),
                )
            }
            else -> borderStroke
        }
    }
}
// endregion
