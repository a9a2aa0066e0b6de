/*
 * Stores the index-based card item as a composable lambda that passes its Int argument straight to
 * ComposableSingletonsInfiniteStackKt1.invoke.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

object ComposableSingletonsInfiniteStackKt21 {

    internal val lambda1: @Composable (Int) -> Unit = { index ->
        ComposableSingletonsInfiniteStackKt1.invoke(
            index = index
        )
    }
}
