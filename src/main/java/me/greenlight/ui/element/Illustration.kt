/*
 * Shows the module's illustration drawables in Compose previews. Each preview lays out a set of
 * drawables in a FlowRow over the primarySurface color, wraps each one in a 10dp-padded tile and
 * adds a 1dp separator in the primary color. The plain preview shows each drawable unchanged. The
 * grayscale preview tints every pixel with one flat color. The group-opacity preview covers only
 * the drawables in groupOpacityIllustrationResIds and repaints each one offscreen through SrcIn
 * overlays. Only IllustrationsPreview and that resource list are visible outside this file.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package me.greenlight.ui.element

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.ColorPreviewTable
import me.greenlight.ui.R
import me.greenlight.ui.token.GLUiTheme

/**
 * Alpha of the first overlay in the group-opacity preview; the second overlay uses 1 minus this
 * value, which is 0.9 with the current value.
 */
private const val GROUP_OPACITY_ALPHA = .1f

@Preview
@Composable
private fun IllustrationPreview() {
    GLUiTheme {
        FlowRow(
            modifier = Modifier
                .fillMaxSize()
                .background(GLUiTheme.colors.primarySurface),
        ) {

            // Walks every Illustration entry, so a new enum constant shows up here without editing
            // the preview.
            Illustration.entries.forEach {
                Row(
                    modifier = Modifier
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The entry name doubles as the content description, which labels each tile in
                    // accessibility inspection.
                    Image(
                        painter = painterResource(it.resId),
                        contentDescription = it.name,
                    )

                    // A 1dp vertical rule beside each image marks where one tile ends and the next
                    // begins in the flow.
                    Spacer(
                        modifier = Modifier
                            .width(1.dp)
                            .fillMaxHeight()
                            .background(color = GLUiTheme.colors.primary)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun IllustrationWithGroupOpacityPreview() {
    ColorPreviewTable.Horizontal {
        FlowRow(
            modifier = Modifier.fillMaxSize().background(GLUiTheme.colors.primarySurface),
        ) {
            // Iterates raw drawable ids rather than enum entries, so painterResource receives the
            // Int directly.
            groupOpacityIllustrationResIds.forEach {
                Row(
                    modifier = Modifier
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Image(
                        modifier = Modifier
                            .graphicsLayer {
                                // Offscreen compositing gives the blended draws below their own
                                // layer, so SrcIn keys off this image's pixels only and not off
                                // the background already drawn beneath it.
                                compositingStrategy = CompositingStrategy.Offscreen
                            }
                            // Recolors the whole illustration as one group, keeping its own alpha
                            .drawWithContent {
                                // The illustration must be drawn first, because its coverage is
                                // the destination that the SrcIn rectangles are clipped to.
                                drawContent()
                                // SrcIn paints the rectangle's color only where the destination
                                // has coverage, so the flat rectangle takes the illustration's
                                // silhouette instead of filling the bounds.
                                drawRect(Color(0xFFFFE8BF), blendMode = BlendMode.SrcIn, alpha = GROUP_OPACITY_ALPHA)
                                drawRect(Color(0xFFFF6240), blendMode = BlendMode.SrcIn, alpha = 1 - GROUP_OPACITY_ALPHA)
                            },
                        painter = painterResource(it),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun IllustrationGrayscalePreview() {
    GLUiTheme {
        FlowRow(
            modifier = Modifier
                .fillMaxSize()
                .background(GLUiTheme.colors.primarySurface),
        ) {
            Illustration.entries.forEach {
                Row(
                    modifier = Modifier
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // ColorFilter.tint defaults to SrcIn, so every pixel turns the same gray while
                    // keeping its own alpha and outlines stay visible.
                    Image(
                        painter = painterResource(it.resId),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(Color(0xFF666666)),
                    )
                    Spacer(
                        modifier = Modifier
                            .width(1.dp)
                            .fillMaxHeight()
                            .background(color = GLUiTheme.colors.primary)
                    )
                }
            }
        }
    }
}

/**
 * The public variant, grouped under "Illustrations", stacks each image above a horizontal rule in
 * a Column instead of placing a rule beside it.
 */
@Preview(group = "Illustrations")
@Composable
fun IllustrationsPreview() {
    GLUiTheme {
        FlowRow(
            modifier = Modifier
                .fillMaxSize()
                .background(GLUiTheme.colors.primarySurface),
        ) {
            Illustration.entries.forEach {
                Column(
                    modifier = Modifier
                        .padding(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Image(
                        painter = painterResource(it.resId),
                        contentDescription = it.name,
                    )
                    // A 1dp rule spanning the column width sits beneath each image.
                    Spacer(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(color = GLUiTheme.colors.primary)
                    )
                }
            }
        }
    }
}

/**
 * Drawables recolored by the group-opacity preview, shown in this order.
 */
@DrawableRes
internal val groupOpacityIllustrationResIds: List<Int> = listOf(
    R.drawable.illustration_card_eyes_empty_transactions,
    R.drawable.illustration_no_money,
)
