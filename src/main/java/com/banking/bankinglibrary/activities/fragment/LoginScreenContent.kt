/*
 * Composable content for a message-of-the-day panel. It stacks a bold title, a divider and the
 * detail text in a top-aligned, start-aligned column. Both texts use 16-unit spacing-token
 * padding, black colour and the body1 style. The title and detail strings are fixed when the
 * object is built, so showing new text requires a new instance.
 */
package com.banking.bankinglibrary.activities.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import unnamed.SpacingTokens
import unnamed.RowDivider

private class LoginScreenContent(
    private val messageOfTheDayTitle: String,
    private val messageOfTheDayDetail: String
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(modalBottomSheetLayout: ColumnScope) {
        // With an empty Modifier, the column takes its size from its children and adds no padding
        // of its own.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the title sets a bold weight; the detail text keeps the style's default weight.
            Text(
                text = messageOfTheDayTitle,
                modifier = Modifier.padding(SpacingTokens.space16),
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
            // The divider sits between the two padded texts to separate title from detail.
            RowDivider()
            Text(
                text = messageOfTheDayDetail,
                modifier = Modifier.padding(SpacingTokens.space16),
                color = Color.Black,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
