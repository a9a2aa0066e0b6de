/*
 * Lays out an amount display above a stack of content, using the full incoming width and height.
 * Content is stacked against the bottom, and the amount is centered horizontally in the area above
 * it, shifted by the top spacing. The first measured child is treated as the amount and every
 * later child as content, so amount should emit a single layout node.
 */
package me.greenlight.movemoney.ui.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme

@Composable
@Preview
private fun AmountPreview() {
    GLUiTheme { }
}

@Composable
fun AmountScaffold(
    amount: @Composable () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Layout(
        content = {
            amount()
            content()
        },
        modifier = modifier,
        measurePolicy = MeasurePolicy { measurables, constraints ->
            val layoutWidth = constraints.maxWidth
            val layoutHeight = constraints.maxHeight
            val textTopSpacing = 16.dp
            val textBottomSpacing = 16.dp

            var remainingConstraints = constraints.copy(minHeight = 0)
            val textPlaceable = measurables[0].measure(remainingConstraints)
            // Content may only use the height left after the amount and both 16dp gaps.
            // coerceAtLeast keeps this value non-negative when the amount alone overflows.
            val remainingHeight = layoutHeight -
                    textTopSpacing.roundToPx() -
                    textPlaceable.height -
                    textBottomSpacing.roundToPx()
            remainingConstraints = remainingConstraints.copy(
                maxHeight = remainingHeight.coerceAtLeast(0),
            )
            val contentPlaceables = measurables.drop(1).map { measurable ->
                val placeable = measurable.measure(remainingConstraints)
                // Each child shrinks the height budget for the next, so later children get only
                // what earlier ones left.
                remainingConstraints = remainingConstraints.copy(
                    maxHeight = remainingConstraints.maxHeight - placeable.height,
                )
                placeable
            }
            val contentHeight = contentPlaceables.sumBy { it.height }

            layout(
                width = layoutWidth,
                height = layoutHeight,
            ) {
                // For example, with height 1000, content 300, 16dp as 40px and text height 100: y
                // = (700 + 40) / 2 - 50 = 320.
                textPlaceable.placeRelative(
                    x = layoutWidth / 2 - textPlaceable.width / 2,
                    y = (layoutHeight - contentHeight + textTopSpacing.roundToPx()) / 2
                        - textPlaceable.height / 2,
                )

                // Content starts here so that its bottom edge meets the layout's bottom.
                var yPos = layoutHeight - contentHeight
                contentPlaceables.forEach { placeable ->
                    placeable.placeRelative(0, yPos)
                    yPos += placeable.height
                }
            }
        }
    )
}
