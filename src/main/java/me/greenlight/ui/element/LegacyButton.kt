package me.greenlight.ui.element

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.internal.Size
import me.greenlight.ui.element.internal.Style
import me.greenlight.ui.token.GLUiTheme

/** Text shown by the deprecated `Button`. */
interface LocalizedTextAbstraction {
    val text: String
}

/** Text given as a plain string. */
class LocalizedTextNative(override val text: String) : LocalizedTextAbstraction

/** Localized text; the deprecated `Button` shows its native form. */
class LocalizedText(val native: LocalizedTextNative)

/** Icon of the deprecated `Button`, drawn from a drawable resource. */
interface IconAbstraction {
    @get:DrawableRes
    val resId: Int
}

/** A drawable resource given to the deprecated `Button`. */
class Drawable(@DrawableRes val resId: Int)

fun @receiver:DrawableRes Int.drawable(): Drawable = Drawable(this)

/** Placeholder text of the deprecated buttons' previews. */
fun String.Companion.mockString(): LocalizedTextAbstraction = LocalizedTextNative("Button")

/**
 * The deprecated text button: [size] gives its height and [style] its colours; the button is
 * placed across the available width by [contentAlignment]. Loading disables it and shows the
 * spinner in place of the icon and text.
 */
@Composable
internal operator fun Element.Button.Text.invoke(
    text: LocalizedTextAbstraction,
    icon: IconAbstraction?,
    onClick: () -> Unit,
    modifier: Modifier,
    size: Size,
    style: Style,
    contentAlignment: Alignment.Horizontal,
    enabled: Boolean,
    loading: Boolean,
    accessibilityLabel: String?,
) {
    val height = when (size) {
        Size.MEDIUM -> 48.dp
    }
    val (shape, colors) = when (style) {
        Style.FILLED -> GLUiTheme.shapes.button.primary to PrimaryButtonDefaults.primaryButtonColors()
    }
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = contentAlignment) {
        BaseButton(
            shape = shape.shape,
            onClick = onClick,
            modifier = Modifier.height(height),
            enabled = enabled && !loading,
            border = shape.borderStroke.alphaAwareButtonStroke(enabled && !loading),
            colors = colors,
        ) {
            if (loading) {
                LoadingIcon(Modifier.semantics { contentDescription = accessibilityLabel ?: text.text })
            } else {
                icon?.let {
                    Image(
                        painter = painterResource(id = it.resId),
                        contentDescription = null,
                        modifier = Modifier.size(iconSizeSm),
                        colorFilter = ColorFilter.tint(LocalContentColor.current),
                    )
                    Element.Space.Horizontal.Sm()
                }
                Element.Text.Title4(
                    text.text,
                    if (accessibilityLabel != null) {
                        Modifier.semantics { contentDescription = accessibilityLabel }
                    } else {
                        Modifier
                    },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
