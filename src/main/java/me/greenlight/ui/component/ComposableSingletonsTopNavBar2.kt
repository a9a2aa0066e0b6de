/*
 * Back-style avatar bar with a title long enough to run past one line, first name "John" and no
 * avatar URL.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTopNavBar2 {

    //region lambda-10
    @Composable
    fun invoke() {
        // Back taps go to an empty object, so they do nothing.
        Component.TopNavBar.Back.Avatar(
            title = "This is a long nav bar title that goes beyond one line",
            onBackClick = ComposableSingletonsTopNavBar2_1::invoke,
            firstName = "John",
            avatarUrl = null,
        )
    }

    //endregion
}
