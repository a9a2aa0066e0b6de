/*
 * Holds a composable lambda that calls RedeemBottomSheet with fixed texts, an image URL and a
 * three-item instruction list. All four click callbacks are empty, so taps do nothing.
 */
package me.greenlight.learn.ui.view.flyup

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

internal object RedeemBottomSheetComposables {

    /**
     * The backtick name allows spaces. The empty contentDescription and termsTag are passed
     * through as they are.
     */
    val `Redeem bottom sheet`: @Composable () -> Unit =  {
        RedeemBottomSheet(
            imageUrl = "https://images.example/spaces/sample-space/sample-asset/Updated_spacing.png",
            contentDescription = "",
            topText = "Redeem",
            actionText = "Save",
            buttonText = "Share your reward",
            termsTag = "",
            termsText = AnnotatedString("This certificate will be saved in the Level Up Reward Shop"),
            instructionTitle = "How to redeem",
            instructions = listOf("Tap \"Share with your parent\" to send them your certificate", "They can sign in or create an account in the {Partner} app", "Third step that explains what happens after you get the app"),
            onShareClick = {},
            onSaveClick = {},
            onTermsClick = {},
            onCloseClick = {},
        )
    }
}
