/*
 * Preview-only code that draws SendMoneyList inside GLUiTheme with one sample QuickAction, so the
 * list can be checked in design tooling without server data.
 */
@file:JvmName("SDUiSendMoneyKt")

package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme

@Preview
@Composable
private fun SendMoneyListPreview() {
    GLUiTheme {
        // One item is enough to show a single action; the trailing {} is that action's click
        // handler and does nothing.
        val items = ArrayList<QuickAction>().apply {
            add(
                QuickAction(
                    icon = "default",
                    title = "Approve",
                ) {},
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 10.dp),
        ) {
            // A null recipient start index and showQuickActionsLabels = false mean this preview
            // shows the list with labels off.
            SendMoneyList(
                sendMoneyRecepientStartIndex = null,
                items = items,
                showQuickActionsLabels = false,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
