/*
 * Draws a single tab for a tab bar in two sizes: each shows an icon and a one-line caption, with a
 * bottom-rounded bar across the top when selected. Md puts the icon and title side by side, while
 * Sm stacks them. In both, isSelected picks the icon variant and one shared tint, which goes to
 * the icon directly and to the caption through LocalContentColor. Selection is supplied by the
 * caller on each composition, and no state is kept here.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Caption
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.LocalContentColor
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Xxs
import me.greenlight.ui.token.GLUiTheme

object Tab {

    /**
     * Only the bottom corners are rounded, so the bar looks as if it hangs from the tab's top
     * edge, with xs height and the tertiary color.
     */
    @Composable
    private fun SelectedTabIndicator(modifier: Modifier = Modifier) {
        TabRowDefaults.Indicator(
            modifier = modifier.clip(
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomStart = GLUiTheme.spacing.sm,
                    bottomEnd = GLUiTheme.spacing.sm,
                )
            ),
            height = GLUiTheme.spacing.xs,
            color = GLUiTheme.colors.tertiary,
        )
    }

    @Composable
    internal fun Md(
        iconUnselected: Icon,
        iconSelected: Icon,
        title: String,
        isSelected: Boolean,
        modifier: Modifier = Modifier,
    ) {
        // IntrinsicSize.Max sizes the column to its children's intrinsic height rather than
        // stretching to the space its parent offers.
        Column(
            modifier = modifier.height(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (isSelected) {
                // Md pads the indicator by md on each side, so the bar is narrower than the tab.
                SelectedTabIndicator(modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md))
            }

            // One color serves both icon and text, so selected tabs use the full on-surface color
            // and unselected tabs use the subdued one.
            val color = if (isSelected) GLUiTheme.colors.onPrimarySurface else GLUiTheme.colors.onPrimarySurfaceSubdued
            Row(
                modifier = Modifier.padding(GLUiTheme.spacing.sm),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                if (isSelected) {
                    iconSelected.Sm(tint = color)
                } else {
                    iconUnselected.Sm(tint = color)
                }
                Element.Space.Horizontal.Sm()

                // The caption gets its tint from LocalContentColor, scoped to this block, rather
                // than from a parameter.
                CompositionLocalProvider(LocalContentColor provides color) {
                    // A long title is cut to one line with an ellipsis instead of wrapping, so
                    // every tab keeps the same height.
                    Element.Text.Caption(
                        text = title,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }

    @Composable
    internal fun Sm(
        iconUnselected: Icon,
        iconSelected: Icon,
        title: String,
        isSelected: Boolean,
        modifier: Modifier = Modifier,
    ) {
        // Sm puts its horizontal padding on the outer column, so the unpadded indicator spans
        // exactly that padded width.
        Column(
            modifier = modifier.padding(horizontal = GLUiTheme.spacing.sm).height(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (isSelected) {
                SelectedTabIndicator()
            }

            Column(
                modifier = Modifier.padding(vertical = GLUiTheme.spacing.sm),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val color = if (isSelected) GLUiTheme.colors.onPrimarySurface else GLUiTheme.colors.onPrimarySurfaceSubdued
                // Use icon
                if (isSelected) {
                    iconSelected.Sm(tint = color)
                } else {
                    iconUnselected.Sm(tint = color)
                }
                // An Xxs vertical gap separates the stacked icon from its caption.
                Element.Space.Vertical.Xxs()

                // Use text
                CompositionLocalProvider(LocalContentColor provides color) {
                    Element.Text.Caption(
                        text = title,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}
