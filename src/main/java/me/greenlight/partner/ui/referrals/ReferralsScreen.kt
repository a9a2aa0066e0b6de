/*
 * Renders a referral invitation screen from a PartnerReferral and lets the user share referral
 * text. One full-size column stacks a back-navigation top bar, a header image, centered title and
 * body text, and a marketing image. A second column holds a single primary button. Tapping the
 * button builds a plain-text share intent around referralContent and opens the system chooser. A
 * private preview renders the screen with sample data under the light colour theme.
 */
package me.greenlight.partner.ui.referrals

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.partner.data.models.PartnerReferral
import me.greenlight.ui.Screen
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Display3
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.RemoteImage
import me.greenlight.ui.element.Xxs
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.greenlightLightColors

@Composable
@ExcludeFromGeneratedCoverageReport("View")
fun ReferralScreen(referralPayload: PartnerReferral, referralContent: String, onNavigateUp: () -> Unit) {
    // The context is read here during composition because the button's onClick lambda runs later,
    // outside composition, where LocalContext cannot be read.
    val context = LocalContext.current

    Screen {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(GLUiTheme.colors.screenSurface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Back presses go straight to the caller's onNavigateUp, so the screen keeps no
            // navigation state of its own.
            Component.TopNavBar.Back.Base(
                title = "Invite Friends",
                onBackClick = onNavigateUp
            )

            RemoteImage(
                url = referralPayload.referralHeaderLogo,
                contentDescription = "Bank Logo Image"
            )
            Element.Space.Vertical.Md()
            Element.Text.Display3(
                text = referralPayload.referralTitle,
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.Center
            )
            Element.Space.Vertical.Xxs()
            Element.Text.Body1(
                text = referralPayload.referralText,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(16.dp)
            )
            Element.Space.Vertical.Lg()
            RemoteImage(
                url = referralPayload.referralBodyLogo,
                contentDescription = "Marketing Image"
            )
        }
        // wrapContentHeight(Alignment.Bottom) together with Arrangement.Bottom pushes the button
        // to the bottom of whatever space Screen gives this column.
        Column(
            modifier = Modifier
                .wrapContentHeight(Alignment.Bottom),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // The button label comes from the payload, but the shared message is the separate
            // referralContent argument, so what is shown and what is sent are set independently.
            Element.Button.Primary.Full(
                text = referralPayload.referralCtaText,
                onClick = {
                    val intent = Intent().apply {
                        // ACTION_SEND with a text/plain type and the text in EXTRA_TEXT lets any
                        // app that accepts plain-text shares receive the message. Wrapping the
                        // intent in a chooser makes the system ask the user which app to use each
                        // time.
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, referralContent)
                        type = "text/plain"
                    }
                    val shareIntent = Intent.createChooser(intent, null)
                    ContextCompat.startActivity(context, shareIntent, null)
                },
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ReferralScreenPreview() {
    // The preview needs the GLUiTheme wrapper because ReferralScreen reads
    // GLUiTheme.colors.screenSurface for its background.
    GLUiTheme(
        colors = greenlightLightColors(),
    ) {
        ReferralScreen(
            referralPayload = PartnerReferral(
                referralTitle = "Refer a Friend, Earn $5",
                referralText = "Bring a friend to join you on Example Pay. If approved we'll give a $5 bonus to both of you.",
                referralHeaderLogo = "",
                referralBodyLogo = "",
                referralCtaText = "Invite Friend",
            ),
            referralContent = "POST",
            onNavigateUp = { }
        )
    }
}
