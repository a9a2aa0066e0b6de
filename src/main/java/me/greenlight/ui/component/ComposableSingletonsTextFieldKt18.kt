/*
 * Draws the extra-small filled bookmark icon with no content description;
 * ComposableSingletonsTextFieldKt19 places it in its field's trailing slot.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

internal object ComposableSingletonsTextFieldKt18 {
    @Composable
    operator fun invoke() {
        Icon.BookmarkFilled.Xs(contentDescription = null)
    }
}
