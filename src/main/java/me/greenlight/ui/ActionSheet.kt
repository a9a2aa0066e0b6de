package me.greenlight.ui

import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.black100

@Preview
@Composable
fun ActionSheetPreview() {
    GLUiTheme {
        // A fixed 400dp width on a black100 surface shows the sheet at a bounded size against a
        // dark backdrop.
        Surface(
                color = black100,
                modifier = Modifier
                        .width(400.dp)
        ) {

            // The sample items mix PlainText with Resource entries whose second argument is a
            // String in one and an Int in the other.
            val items = listOf<ActionSheet.Item>(
                    ActionSheet.Resource(R.string.security_emergency_contacts_action_call, "+1-555-034-2635"),
                    ActionSheet.PlainText(title = "Message"),
                    ActionSheet.Resource(R.string.security_emergency_contacts_action_message, 1),
            )

            ActionSheet(
                    items = items,
                    title = "Contact",
                    onItemSelected = {},
            )
        }
    }
}

/**
 * Same items without a wrapping Surface, so the sheet is drawn over the preview's default
 * background.
 */
@Preview(showBackground = true)
@Composable
private fun ActionSheetBottomSheetPreview() {
    GLUiTheme {
        val items = listOf<ActionSheet.Item>(
                ActionSheet.Resource(R.string.security_emergency_contacts_action_call, "+1-555-034-2635"),
                ActionSheet.PlainText(title = "Message"),
                ActionSheet.Resource(R.string.security_emergency_contacts_action_message, 1),
        )

        ActionSheet(
                items = items,
                title = "Contact",
                onItemSelected = {},
        )
    }
}

@Preview
@Composable
private fun ActionSheetDarkPreview() {
    // Dark-theme variant of the same content, for checking the colours under GLUiThemeDark.
    GLUiThemeDark {
        val items = listOf<ActionSheet.Item>(
                ActionSheet.Resource(R.string.security_emergency_contacts_action_call, "+1-555-034-2635"),
                ActionSheet.PlainText(title = "Message"),
                ActionSheet.Resource(R.string.security_emergency_contacts_action_message, 1),
        )

        ActionSheet(
                items = items,
                title = "Contact",
                onItemSelected = {},
        )
    }
}
