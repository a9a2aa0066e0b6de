package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Title4

/**
 * The Box pins the slot at 24.dp, so an illustration of any intrinsic size is held to the small
 * footprint and anchored top-start. The title keeps to one line and ends in an ellipsis.
 */
@Composable
fun Pattern.Headline.Illustrated.Sm.End(text: String, illustration: @Composable () -> Unit, modifier: Modifier = Modifier) = ImageHeadlineEnd(
    { Box(Modifier.size(IllustrationSizeSm), contentAlignment = Alignment.TopStart) { illustration() } },
    { Element.Text.Title4(text, Modifier, maxLines = 1, overflow = TextOverflow.Ellipsis) },
    modifier
)

/**
 * Uses the same one-line, ellipsized Title4 as the illustrated variant.
 */
@Composable
fun Pattern.Headline.Icon.Sm.End(icon: Icon, text: String, modifier: Modifier = Modifier, iconTint: Color = Color.Unspecified) = ImageHeadlineEnd(
    { icon.Sm(tint = iconTint) },
    { Element.Text.Title4(text, Modifier, maxLines = 1, overflow = TextOverflow.Ellipsis) },
    modifier
)

private val ShowPreviewBackground = true

private val IllustrationSizeSm = 24.dp

private val IllustrationSizeMd = 48.dp

private val IllustrationSizeLg = 64.dp
