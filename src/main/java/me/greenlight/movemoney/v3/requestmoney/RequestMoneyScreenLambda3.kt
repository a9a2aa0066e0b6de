/*
 * Lays out a static request money screen with fixed sample values and no live data. A close-style
 * top bar with a QR code end icon sits above RequestMoneyContent in a full-size, top-start column.
 * Every click and callback is empty, so the sample only shows layout.
 */
package me.greenlight.movemoney.v3.requestmoney

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import gu.a_2
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.ui.amountgrid.cannedAmounts
import me.greenlight.ui.component.Component
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Icon
import java.math.BigDecimal

// Request money content filled with sample values and no-op callbacks
internal val requestMoneyContentSample: @Composable () -> Unit = {
    Column (
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Placed first in the Column, so the bar is drawn above the content.
        Icon(
            displayType = Component.TopNavBar.Close,
            title = "Request Money",
            onClicked = { },
            startingEndIcon = Icon.QrCode,
            onEndIconClicked = { },
        )
        // Arguments are positional, so their order must match RequestMoneyContent's parameter
        // list. The choices are cannedAmounts plus a Custom amount of zero, with Five preselected.
        RequestMoneyContent(
            a_2.e(cannedAmounts + SelectableAmount.Custom(BigDecimal.ZERO)),
            SelectableAmount.Five,
            "Select a balance",
            null,
            null,
            null,
            null,
            "Request",
            false,
            null,
            null,
            true,
            null,
            Modifier.fillMaxSize(),
            { },
            { },
            { },
            { },
            { },
            { },
            { },
        )
    }
}
