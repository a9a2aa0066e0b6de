/*
 * Holds composable lambdas: the second builds an InfiniteStack of six integers with an empty swipe
 * handler, and the first draws each integer as a headed card.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal val infiniteStackLambda1 =
    @Composable { value: Int ->
        InfiniteStackItem(header = "Card $value")
    }

internal val infiniteStackLambda2 =
    @Composable {
        InfiniteStack(
            items = listOf(1, 2, 3, 4, 5, 6),
            initialStackCount = 5,
            onSwipe = {},
            itemContent = infiniteStackLambda1
        )
    }
