/*
 * Shows a reward-redemption bottom sheet built in Compose from CertificateData. The owner passes
 * save, share, close and terms callbacks, and the sheet invokes them from inside
 * RedeemBottomSheet. onCreateDialog opens the sheet fully expanded, and onCreateView hosts the
 * Compose UI in a ComposeView themed with the default game mode. Ui splits the terms text around
 * its highlighted phrase so that only that phrase is styled and annotated for clicks.
 */
package me.greenlight.learn.ui.segment.outro

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.greenlight.learn.ConfigManager
import me.greenlight.learn.LearnSDK
import me.greenlight.learn.R
import me.greenlight.learn.glui.LearnComposeTheme
import me.greenlight.learn.ui.model.CertificateData
import me.greenlight.learn.ui.view.flyup.RedeemBottomSheet
import me.greenlight.ui.token.GLUiTheme

/**
 * Shows the redeem sheet with fixed text, image and steps. Every click callback is an empty
 * lambda, so tapping close, save, terms or share does nothing here. Private, so only this
 * file can use it.
 */
private val lambda1 : @Composable () -> Unit = {
    RedeemBottomSheet(
        imageUrl = "https://images.ctfassets.net/your_space_id/your_asset_id/your_asset_hash/Updated_spacing.png",
        contentDescription = "",
        topText = "Redeem",
        actionText = "Save",
        buttonText = "Share with your parent",
        termsTag = "",
        termsText = AnnotatedString("This certificate will be saved in the Level Up Reward shop.\nSubject to downloading & creating rewards account in {Partner} app. Must be 16 or older."),
        instructionTitle = "How to redeem",
        instructions = listOf(
            "Tap \"Share with your parent\" to send them your certificate",
            "They can sign in or create an account in the {Partner} app",
            "Third step that explains what happens after you get the app"
        ),
        onCloseClick = { },
        onSaveClick = { },
        onTermsClick = { },
        onShareClick = { },
        modifier = Modifier,
    )
}

/**
 * Every callback is optional, and a null callback makes its click a no-op. Only close also
 * dismisses the sheet.
 */
class RedeemFlyUp(
    private val onSaveClick: (() -> Unit)? = null,
    private val onShareClick: (() -> Unit)? = null,
    private val onCloseClick: (() -> Unit)? = null,
    private val onTermsClick: ((String) -> Unit)? = null,
    val certificateData: CertificateData,
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, before onCreateView builds the UI.
        LearnSDK.daggerComponent.inject(this)
    }

    /**
     * Builds the terms text from three parts: the text before the first occurrence of the
     * highlight, the highlight itself, and the text after it. For example, "Read the rules here"
     * with highlight "rules" gives "Read the ", an underlined "rules" and " here".
     */
    @Composable
    fun Ui(data: CertificateData) {
        // Terms text with the highlighted part underlined and tagged "TERMS" for clicks
        val summaryTermsHighlightText: String = data.termsHighlightedText
        val summaryTermsText: String = data.termsText
        val usage =
            buildAnnotatedString {
                val start = summaryTermsText.substringBefore(summaryTermsHighlightText)
                append(start)
                // The "TERMS" annotation covers only the highlighted phrase and carries the full
                // terms text as its value. The same tag is passed to RedeemBottomSheet as its
                // terms tag.
                pushStringAnnotation(
                    "TERMS",
                    summaryTermsText,
                )
                withStyle(
                    SpanStyle(
                        color = GLUiTheme.colors.tertiary,
                        textDecoration = TextDecoration.Underline,
                    )
                ) {
                    append(summaryTermsHighlightText)
                }
                // pop closes the annotation so the trailing text is not clickable.
                pop()
                val end = summaryTermsText.substringAfter(summaryTermsHighlightText)
                append(end)
            }

        // Arguments are positional up to the annotated terms, so their order has to match
        // RedeemBottomSheet's parameter order.
        RedeemBottomSheet(
            data.claimImageUrl,
            "",
            stringResource(id = R.string.reward_redemption_title),
            stringResource(id = R.string.quest_reward_save),
            data.shareCTA,
            "TERMS",
            usage,
            data.instructionsTitle,
            data.instructions,
            onSaveClick = { onSaveClick?.invoke() },
            onShareClick = { onShareClick?.invoke() },
            onCloseClick = {
                dismiss()
                onCloseClick?.invoke()
            },
            onTermsClick = { onTermsClick?.invoke(it) },
            modifier = Modifier)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = bottomSheet.behavior
        // A peek height equal to the full screen height, together with the expanded state, makes
        // the sheet open at full size instead of partly collapsed.
        behavior.setPeekHeight(bottomSheet.context.resources.displayMetrics.heightPixels)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        return bottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the container's context when one is given, otherwise the inflater's.
        val context = container?.context ?: inflater.context
        val composeView = ComposeView(context).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it lives
            // as long as the dialog's view and no longer.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                LearnComposeTheme(
                    gameMode = ConfigManager.GameModes.DEFAULT,
                ) {
                    Ui(data = certificateData)
                }
            }
        }
        return composeView
    }
}

@Preview(showBackground = true)
@Composable
private fun FlyUpPreview() {
    LearnComposeTheme {
    }
}
