/*
 * Draws one elevated card item for a given index. The card fills the width, is 200 dp tall, has no
 * inner padding, and is filled edge to edge with a surface color picked from the theme by index.
 * GLUiTheme.apply brings the theme's colors into scope for the list.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Elevated
import me.greenlight.ui.token.GLUiTheme

object ComposableSingletonsInfiniteStackKt1 {

    /**
     * Expects a non-negative index, because a negative one gives a negative remainder and an
     * out-of-range list index.
     */
    @Composable
    fun invoke(index: Int) {
        GLUiTheme.apply {
            Element.Card.Elevated(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                cardPadding = PaddingValues(0.dp)
            ) {
                // Cycles through the surface colors by item index
                val items = listOf(
                    colors.negativeSurface,
                    colors.positiveSurface,
                    colors.warningSurface,
                )
                // For example, index 4 gives 4 % 3 = 1, the positive surface, and index 3 wraps
                // back to the negative surface.
                Spacer(
                    Modifier
                        .background(items[index % items.size])
                        .fillMaxSize()
                )
            }
        }
    }
}
