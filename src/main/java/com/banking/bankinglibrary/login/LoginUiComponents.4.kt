package com.banking.bankinglibrary.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.SpacingTokens

// Shows a centered caption; nothing is drawn when the text is empty.
@Composable
fun InsuranceRow(
    text: String = "",
    accessibilityText: String = "",
) {
    if (text.isEmpty()) return

    Row(
        modifier = Modifier.fillMaxWidth().wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.semantics { contentDescription = accessibilityText },
            color = Color(0xFF5B5B5B),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption
        )
    }
}

/**
 * Row of icon-over-label buttons: Location always, More only when isMoreItemPresent.
 */
@Composable
fun LoginPageActionButtonRow(
    locationLabel: String = "Location",
    moreLabel: String = "More",
    onLocationClicked: () -> Unit = {},
    onMoreClicked: () -> Unit = {},
    isMoreItemPresent: Boolean = true,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(
                start = sideMarginForTabletLandscape(24.dp),
                top = 0.dp,
                end = sideMarginForTabletLandscape(24.dp),
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space24, alignment = Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        // Each button has weight 1f, so they split the width left after the 24 spacing equally; in
        // a 360dp content width, each gets (360 - 24) / 2 = 168dp.
        ButtonWithIconOnTop(
            Modifier.weight(1f),
            onLocationClicked,
            Icons.Filled.LocationOn,
            locationLabel
        )

        // When More is hidden, Location is the only weighted child and fills the whole row.
        if (isMoreItemPresent) {
            ButtonWithIconOnTop(
                Modifier.weight(1f),
                onMoreClicked,
                Icons.Filled.MoreHoriz,
                moreLabel
            )
        }
    }
}
