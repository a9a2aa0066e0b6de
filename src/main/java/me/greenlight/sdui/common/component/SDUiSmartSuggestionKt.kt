/*
 * Android Studio preview that draws the card inside GLUiTheme on a background, 800 dp wide, with
 * sample data.
 */
package me.greenlight.sdui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.token.GLUiTheme

@Composable
@Preview(showBackground = true, widthDp = 800)
private fun SDUiSmartSuggestionPreview() {
    GLUiTheme {
        // With no body, close button or close action, only the inner button can trigger an action,
        // here the string chat.
        SDUiSmartSuggestion(
            id = "deposit",
            image = "https://images.example/barbershop.jpg",
            title = "Unlock your business potential",
            subtitle = "Get matched with experienced partners who working with businesses like yours.",
            body = null,
            innerCtaText = "Let's chat",
            innerCtaIcon = "chat_regular",
            innerCta = "chat",
            showCloseButton = false,
            closeCta = null,
        ).Ui(modifier = Modifier)
    }
}
