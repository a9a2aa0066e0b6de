package me.greenlight.learn.ui.segment.outro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import me.greenlight.learn.ui.view.flyup.RedeemBottomSheet

/**
 * Shows the redeem sheet with fixed text, image and steps. Every click callback is an empty
 * lambda, so tapping close, collapse, full size or share does nothing here. Private, so only this
 * file can use it.
 */
private val lambda1 : @Composable () -> Unit = {
    RedeemBottomSheet(
        imageUrl = "https://images.ctfassets.net/your_space_id/your_asset_id/your_asset_hash/Updated_spacing.png",
        registrationUrl = "",
        registerButtonText = "Redeem",
        screenCapturedPrompt = "Save",
        shareWithParentButtonText = "Share with your parent",
        parentShareMessage = "",
        registerDisclaimer = AnnotatedString("This certificate will be saved in the Level Up Reward shop.\nSubject to downloading & creating rewards account in {Partner} app. Must be 16 or older."),
        stepsHeader = "How to redeem",
        steps = listOf(
            "Tap \"Share with your parent\" to send them your certificate",
            "They can sign in or create an account in the {Partner} app",
            "Third step that explains what happens after you get the app"
        ),
        onCloseClick = { },
        onCollapseClick = { },
        fullSizeClick = { },
        onShareWithParentClick = { },
        modifier = Modifier,
    )
}
