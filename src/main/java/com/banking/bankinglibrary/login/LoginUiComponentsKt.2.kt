package com.banking.bankinglibrary.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import unnamed.materialExtendedColors

@Composable
@Preview(
    backgroundColor = 0xFFFFFF,
    showBackground = true,
    device = "id:pixel_7",
)
/**
 * Every parameter has a default, so the preview can render this banner with no arguments.
 */
fun MessageOfTheDayBanner(
    messageOfTheDayLabel: String = "Message of the Day",
    onCloseClicked: () -> Unit = {},
    onMessageClicked: () -> Unit = {}
) {
    val details = buildAnnotatedString {
        // The trailing space keeps the label apart from the link text, giving "Message of the Day
        // Details" rather than "...DayDetails".
        append("$messageOfTheDayLabel ")
        // underlined "Details" link text
        withStyle(
            SpanStyle(
                textDecoration = TextDecoration.Underline
            )
        ) { append("Details") }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.materialExtendedColors.brandPrimaryColor)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Top alignment keeps the info icon level with the first line of text when the label
        // wraps.
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 4.dp, end = 12.dp)
                .align(Alignment.Top),
            tint = Color.White
        )
        // The weight takes all width left after the two icons, so the close button stays at the
        // right edge however long the label is. Only this column is clickable, so taps on either
        // icon or on the padding never call onMessageClicked.
        Column(
            modifier = Modifier
                .weight(1f)
                .clickable { onMessageClicked() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = details,
                color = Color.White,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.subtitle2
            )
        }
        IconButton(
            onClick = { onCloseClicked() },
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.Top),
            content = {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    tint = Color.White
                )
            },
        )
    }
}
