/*
 * Lays out a withdraw keypad screen as one centered column: an optional info button that shows the
 * subtitle, a keypad, and a full-width primary button. It holds no state; key presses, the info
 * tap and the next tap all go straight to the caller's callbacks. The test tags on the two buttons
 * let UI tests find them.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.movemoney.ui.Key
import me.greenlight.movemoney.ui.Keypad
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Small
import me.greenlight.ui.element.Xxl
import me.greenlight.ui.token.GLUiTheme

@Composable
fun KeypadScreen(
    subtitle: String?,
    ctaText: String,
    onKeyClick: (Key) -> Unit,
    onNextClick: () -> Unit,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same inset is used for the info button and the primary button, so their spacing matches.
    val padding = 24.dp

    Column(
        modifier = modifier
            .fillMaxWidth()
            .width(200.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When the subtitle is null, both the info button and its spacer are left out, so the
        // keypad moves to the top of the column.
        if (subtitle != null) {
            Element.Button.Text.Small(
                text = subtitle,
                onClick = onInfoClick,
                icon = Icon.InfoCircle,
                modifier = Modifier
                    .testTag("withdraw:info-button")
                    .padding(padding)
            )
            Element.Space.Vertical.Xxl()
        }

        // The keypad gets a fixed 320 dp height whatever the screen size.
        Keypad(
            onKeyClicked = onKeyClick,
            modifier = Modifier.height(320.dp)
        )

        Element.Space.Vertical.Md()

        Element.Button.Primary.Full(
            text = ctaText,
            onClick = onNextClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding)
                .testTag("withdraw:keypad-next-button")
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun KeypadScreenPreview() {
    // Wrapped in GLUiTheme so the Element components pick up the theme tokens.
    GLUiTheme {
        KeypadScreen(
            subtitle = "Minimum withdrawal $20",
            ctaText = "Withdraw",
            onKeyClick = {},
            onNextClick = {},
            onInfoClick = {},
        )
    }
}
