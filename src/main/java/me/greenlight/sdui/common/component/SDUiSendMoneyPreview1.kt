package me.greenlight.sdui.common.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.sdui.component.standard.containers.VerticalList
import me.greenlight.ui.token.GLUiTheme

/**
 * Internal because SDUiSendMoneyPreview2 calls it. It has no ColumnScope receiver, so Surface
 * content can host it.
 */
@Preview
@Composable
internal fun SDUiSendMoneyPreview1() {
    // Every callback, the member image and the favourite name are null in both rows. A "$"
    // followed by a digit or at the end of a string is not a Kotlin template, so "$94.25" and
    // "Send $" print as written.
    VerticalList(
        id = "preview",
        false,
        components = listOf(
            SDUiSendMoney(
                id = "sendMoney",
                title = "Katherine",
                subtitle = "$94.25 spending balance",
                memberImageName = null,
                username = "Katherine",
                onQuickSend = null,
                quickSendText = "Send $",
                favouriteName = null,
                onUserClick = null,
                onFavouriteClick = null
            ),
            SDUiSendMoney(
                id = "sendMoney",
                title = "Alice",
                subtitle = "$94.25 spending balance",
                memberImageName = null,
                username = "Alice",
                onQuickSend = null,
                quickSendText = "Send $",
                favouriteName = null,
                onUserClick = null,
                onFavouriteClick = null
            ),
        )
    ).Ui(Modifier.padding(GLUiTheme.spacing.md))
}
