package me.greenlight.sdui.component.standard.containers

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.sdui.component.SDUiContainer
import me.greenlight.sdui.component.SDUiRenderComponent

/**
 * Static locals: reads are not tracked, so a new value recomposes the whole provided subtree. The
 * 0.dp defaults mean no padding until WithPadding supplies values.
 */
val LocalSDUiContainerHorizontalPadding = staticCompositionLocalOf { 0.dp }
val LocalSDUiTopPadding = staticCompositionLocalOf { 0.dp }
val LocalSDUiBottomPadding = staticCompositionLocalOf { 0.dp }
val LocalSDUiContainerInterElementPadding = staticCompositionLocalOf { 0.dp }

/**
 * A composable function that applies padding values to its content.
 *
 * @param top The top padding value. Defaults to the value of [LocalSDUiTopPadding].
 * @param bottom The bottom padding value. Defaults to the value of [LocalSDUiBottomPadding].
 * @param horizontal The horizontal padding value. Defaults to the value of [LocalSDUiContainerHorizontalPadding].
 * @param interElement The inter-element padding value. Defaults to the value of [LocalSDUiContainerInterElementPadding].
 * @param content The content to which padding is applied.
 */
@Composable
fun WithPadding(
    top: Dp = LocalSDUiTopPadding.current,
    bottom: Dp = LocalSDUiBottomPadding.current,
    horizontal: Dp = LocalSDUiContainerHorizontalPadding.current,
    interElement: Dp = LocalSDUiContainerInterElementPadding.current,
    content: @Composable () -> Unit,
) {
    // Omitted arguments default to the current local values, so a nested WithPadding can change
    // one side and inherit the other three. The new values apply only inside content.
    CompositionLocalProvider(
        LocalSDUiContainerHorizontalPadding provides horizontal,
        LocalSDUiTopPadding provides top,
        LocalSDUiBottomPadding provides bottom,
        LocalSDUiContainerInterElementPadding provides interElement,
        content = content
    )
}

/**
 * A SDUiRenderComponent is judged by its actual component, so wrapping a container does not make
 * it count as a leaf.
 */
private val SDUiComponent.actual: SDUiComponent
    get() = when (this) {
        is SDUiRenderComponent ->
            this.actual
        else ->
            this
    }

/**
 * CardContainer is an SDUiContainer but is treated as a non-container, so it receives the padding
 * like any leaf component.
 */
private val SDUiComponent.isContainer: Boolean
    get() = this is SDUiContainer && this !is CardContainer

/**
 * Modifier function that adds padding to a component if it is not a container.
 *
 * @param child The component to apply padding to.
 * @param horizontal The padding value for the horizontal axis.
 * @param vertical The padding value for the vertical axis.
 * @return The modified modifier with padding applied if the component is not a container, otherwise the original modifier.
 */
fun Modifier.paddingIfNotContainer(
    child: SDUiComponent,
    horizontal: Dp = 0.dp,
    vertical: Dp = 0.dp,
): Modifier =
    this.paddingIfNotContainer(
        child,
        start = horizontal,
        top = vertical,
        end = horizontal,
        bottom = vertical
    )


/**
 * Modifier function that adds padding to a component if it is not a container.
 *
 * @param child The component to apply padding to.
 * @param start The padding value for the start side of the component. Defaults to 0.dp.
 * @param top The padding value for the top side of the component. Defaults to 0.dp.
 * @param end The padding value for the end side of the component. Defaults to 0.dp.
 * @param bottom The padding value for the bottom side of the component. Defaults to 0.dp.
 * @return The modified modifier with padding applied if the component is not a container, otherwise the original modifier.
 */
fun Modifier.paddingIfNotContainer(
    child: SDUiComponent,
    start: Dp = 0.dp,
    top: Dp = 0.dp,
    end: Dp = 0.dp,
    bottom: Dp = 0.dp,
): Modifier =
    this.then(
        if (child.actual.isContainer) {
            // The empty Modifier makes then() return the receiver unchanged, so containers get no
            // padding from these helpers.
            Modifier
        } else {
            Modifier.padding(
                start = start,
                top = top,
                end = end,
                bottom = bottom
            )
        }
    )

/**
 * Modifier function that adds padding to a component if it is not a container.
 *
 * @param child The [SDUiComponent] to apply padding to.
 * @param all The amount of padding to apply to all sides of the component.
 * @return The modified modifier with padding applied if the component is not a container, otherwise the original modifier.
 */
fun Modifier.paddingIfNotContainer(
    child: SDUiComponent,
    all: Dp
): Modifier = this.paddingIfNotContainer(child, all, all)
