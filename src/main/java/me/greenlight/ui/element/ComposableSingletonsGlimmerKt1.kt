/*
 * Calls Element.Button.Tertiary.Small labelled "Tertiary Small", with a click handler that does
 * nothing and a modifier that applies glimmer.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsGlimmerKt1 {
    /**
     * The glimmer arguments are positional, so what 2000, 3000 and 20.0f control follows from
     * glimmer's parameter order.
     */
    val lambdaInstance: @Composable () -> Unit = {
        Element.Button.Tertiary.Small(
            text = "Tertiary Small",
            onClick = ComposableSingletonsGlimmerKt11.lambdaInstance,
            modifier = Modifier.glimmer(
                Glimmer.DEFAULT_COLORS,
                2000,
                3000,
                20.0f,
                Glimmer.DEFAULT_GRADIENT_WIDTH
            )
        )
    }
}
