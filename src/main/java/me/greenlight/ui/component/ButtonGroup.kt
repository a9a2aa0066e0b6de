/*
 * Lays out exactly two composable buttons, either side by side with equal widths or stacked at
 * full width, with a theme spacing gap between them. Each variant converts a spacing token to
 * whole pixels with the current density. It then runs a custom Layout that checks the child count,
 * measures both children at a fixed width and places them in content order. Both variants throw
 * WrongButtonCountException unless the content emits exactly two layout children. Two previews
 * render each variant inside GLUiTheme.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.token.GLUiTheme

@Preview(
    showBackground = true,
)
@Composable
fun ButtonGroupSideBySidePreview() {
    GLUiTheme {
        Component.ButtonGroup.SideBySide(
            startButton = { Element.Button.Primary.Full(text = "Add money", onClick = {}) },
            endButton = { Element.Button.Secondary.Full(text = "Details", onClick = {}) },
            modifier = Modifier.padding(GLUiTheme.spacing.xxs),
        )
    }
}

@Preview(
    showBackground = true,
)
@Composable
fun ButtonGroupStackedPreview() {
    GLUiTheme {
        Component.ButtonGroup.Stacked(
            topButton = { Element.Button.Primary.Full(text = "View account details", onClick = {}) },
            bottomButton = { Element.Button.Secondary.Full(text = "Close account", onClick = {}) },
            modifier = Modifier.padding(GLUiTheme.spacing.xxs),
        )
    }
}

/**
 * Each button gets half of the width left after the gap, and the group is as tall as the taller
 * button, with the shorter one centred vertically.
 */
@Composable
fun Component.ButtonGroup.SideBySide(
    startButton: @Composable () -> Unit,
    endButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The gap is resolved during composition, outside the measure block, and toInt truncates any
    // fraction, so 16.5px becomes 16.
    val spaceBetweenButtons: Int = with(LocalDensity.current) {
        GLUiTheme.spacing.md.toPx().toInt()
    }
    Layout(
        content = {
            startButton()
            endButton()
        },
        modifier = modifier,
    ) { measurables: List<Measurable>, constraints: Constraints ->
        if (measurables.size != 2) {
            // The check counts emitted layouts, not lambdas, so a button lambda that emits nothing
            // or several nodes also fails here, at measure time.
            throw WrongButtonCountException(expected = 2, actual = measurables.size)
        }
        // Calculate the width of buttons: (container width - space between buttons) / 2
        // This gives equal width to both buttons with the space in between
        val buttonWidth = ((constraints.maxWidth) - spaceBetweenButtons) / 2
        
        // Measure each child with the calculated constraints
        val measuredChildren = measurables.map { measurable ->
            measurable.measure(
                constraints.copy(
                    minWidth = buttonWidth,
                    maxWidth = buttonWidth,
                )
            )
        }
        
        // With maxWidth 401 and a 16px gap, buttonWidth is 385 / 2 = 192. The start button sits at
        // x 0 and the end button at 192 + 16 = 208, which leaves one remainder pixel empty at the
        // right edge.
        var xPosition = 0

        // Calculate the height of the container based on the measured buttons
        val layoutHeight = measuredChildren.maxOf { it.height }
        
        // The group always reports the full maxWidth, so this layout relies on a bounded incoming
        // width.
        layout(constraints.maxWidth, layoutHeight) {
            // Destructuring follows content order, so startChild is always the startButton result.
            val (startChild, endChild) = measuredChildren
            
            // Place the start (left) button
            startChild.place(
                x = xPosition,
                y = (layoutHeight / 2) - (startChild.height / 2)
            )
            xPosition += startChild.width
            
            // Add space between buttons
            xPosition += spaceBetweenButtons
            
            // Place the end (right) button
            endChild.place(
                x = xPosition,
                y = (layoutHeight / 2) - (endChild.height / 2)
            )
        }
    }
}

/**
 * Both buttons span the full maxWidth, and the top one is placed at y 0.
 */
@Composable
fun Component.ButtonGroup.Stacked(
    topButton: @Composable () -> Unit,
    bottomButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This variant uses the sm spacing token, while the side-by-side variant uses md.
    val spaceBetweenButtons: Int = with(LocalDensity.current) {
        GLUiTheme.spacing.sm.toPx().toInt()
    }
    Layout(
        content = {
            topButton()
            bottomButton()
        },
        modifier = modifier,
    ) { measurables: List<Measurable>, constraints: Constraints ->
        if (measurables.size != 2) {
            throw WrongButtonCountException(expected = 2, actual = measurables.size)
        }
        
        // Measure each child with the full width constraints
        val measuredChildren = measurables.map { measurable ->
            measurable.measure(
                constraints.copy(
                    minWidth = constraints.maxWidth,
                    maxWidth = constraints.maxWidth,
                )
            )
        }

        // Heights of 48 and 40 with a 12px gap give a layoutHeight of 100, and the bottom button
        // is placed at y 48 + 12 = 60.
        var yPosition = 0

        // Calculate the total height: sum of all heights + space between buttons
        val layoutHeight = measuredChildren.sumOf { it.height } + spaceBetweenButtons
        
        layout(constraints.maxWidth, layoutHeight) {
            val (topChild, bottomChild) = measuredChildren
            
            // Place the top button
            topChild.place(
                x = 0,
                y = yPosition
            )
            // The offset advances by the top button's measured height, so a taller top button
            // pushes the bottom one down without overlap.
            yPosition += topChild.height
            
            // Add space between buttons
            yPosition += spaceBetweenButtons
            
            // Place the bottom button
            bottomChild.place(
                x = 0,
                y = yPosition
            )
        }
    }
}
