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
    // Every cta, the avatar and the last name are null in both rows. A "$"
    // followed by a digit or at the end of a string is not a Kotlin template, so "$94.25" and
    // "Send $" print as written.
    VerticalList(
        id = "preview",
        false,
        children = listOf(
            SDUiSendMoney(
                id = "sendMoney",
                title = "Katherine",
                subtitle = "$94.25 spending balance",
                avatarUrl = null,
                firstName = "Katherine",
                sendCTA = null,
                ctaText = "Send $",
                lastName = null,
                contentCTA = null,
                ctaAccessibilityLabel = null
            ),
            SDUiSendMoney(
                id = "sendMoney",
                title = "Alice",
                subtitle = "$94.25 spending balance",
                avatarUrl = null,
                firstName = "Alice",
                sendCTA = null,
                ctaText = "Send $",
                lastName = null,
                contentCTA = null,
                ctaAccessibilityLabel = null
            ),
        )
    ).Ui(Modifier.padding(GLUiTheme.spacing.md))
}
