/*
 * Previews two identical smart suggestion cards in one full-width row that scrolls horizontally,
 * with a 16 dp divider between them. Both cards use the same fixed sample text, have loading
 * turned off and get empty action and dismiss callbacks, so tapping them does nothing.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun SmartSuggestionLambda3() {
    // The row is as tall as its tallest child's maximum intrinsic height. The scroll state is
    // remembered across recompositions, so the scroll offset survives redraws.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Component.SmartSuggestion(
            title = "Invite friends, get $600",
            subTitle = "Here is a really long subtitle that will span two lines and eventually will get cut off and truncated after three lines",
            footer = "Use by July 26, 2023",
            buttonText = "Get started",
            icon = "",
            isLoading = false,
            action = { },
            onDismiss = { },
        )
        // Because it is constrained to 16 dp wide, the divider serves as the horizontal gap
        // between the two cards.
        Divider(modifier = Modifier.width(16.dp))
        Component.SmartSuggestion(
            title = "Invite friends, get $600",
            subTitle = "Here is a really long subtitle that will span two lines and eventually will get cut off and truncated after three lines",
            footer = "Use by July 26, 2023",
            buttonText = "Get started",
            icon = "",
            isLoading = false,
            action = { },
            onDismiss = { },
        )
    }
}
