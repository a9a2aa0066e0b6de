package com.banking.bankinglibrary.login

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView

import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.epoxylogin.EpoxyLoginController

import unnamed.SpacingTokens
import unnamed.getMaterialExtendedColors

@Composable
fun IFSLoginButton(
    buttonText: String = "Login",
    onLoginClicked: () -> Unit = {},
    backgroundColor: Color = AppColors.Primary,
    contentColor: Color = AppColors.TextInverse,
    modifier: Modifier = Modifier.fillMaxWidth()
) {
    Button(
        onClick = onLoginClicked,
        modifier = modifier.height(56.dp),
        enabled = false,
        shape = RoundedCornerShape(SpacingTokens.space8),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = Color.Transparent,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = Color.Transparent
        )
    ) {
        // Text color comes from contentColor here, not from the button's colors.
        BodyText(
            text = buttonText,
            color = contentColor,
            style = MaterialTheme.typography.button
        )
    }
}

@Composable
fun ButtonRow(
    loginButtonText: String = "Login",
    onLoginClicked: () -> Unit = {},
    isBiometricAvailable: Boolean = true,
    fragmentActivity: FragmentActivity,
    onBiometricUpdate: (Boolean?) -> Unit
) {
    // Height IntrinsicSize.Max lets both fillMaxHeight children match the taller one, so the
    // biometric box and login button line up.
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max)
            .padding(top = 0.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween, // This ensures equal space between items
        verticalAlignment = Alignment.Top
    ) {

        // Stays 0 when no biometric box is shown, so the login button then fills the row with no
        // leading gap.
        var startpadding = 0.dp
        // Biometric Login Fragment Container with Wrapper
        if (isBiometricAvailable) {
            // With the box's end padding this leaves a gap of twice space8 between the two items.
            startpadding = SpacingTokens.space8
            // Both children have weight 1f, so each takes half the row width.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f) // Gives this element 50% of width
                    .padding(
                        start = 0.dp,
                        end = SpacingTokens.space8
                    )
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.getMaterialExtendedColors().primary.copy(alpha = 0.5f),
                        shape = RoundedCornerShape(SpacingTokens.space8)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The factory runs when the view first enters composition, which is when the
                // fragment is attached. fragmentActivity must implement IFSActivityController or
                // the cast throws ClassCastException.
                AndroidView(
                    factory = { context ->
                        val fragmentContainerView = FragmentContainerView(context).apply {
                            // The fragment is attached by container id, so the view needs this id
                            // before attachFragmentWithStack runs.
                            id = R.id.biometric_login_fragment_id
                        }

                        val epoxyLoginController = EpoxyLoginController()
                        epoxyLoginController.setCallback(BooleanCallbackWrapper(onBiometricUpdate))


                        (fragmentActivity as IFSActivityController).attachFragmentWithStack(
                            epoxyLoginController,
                            fragmentContainerView.id
                        )
                        fragmentContainerView
                    }
                )
            }
        }

        // Login Button
        Button(
            onClick = onLoginClicked,
            modifier = Modifier
                .weight(1f) // Equal share of the row width with the other weighted element
                .fillMaxHeight()
                .padding(
                    start = startpadding,
                    end = 0.dp
                ), // Optional spacing between elements
            shape = RoundedCornerShape(SpacingTokens.space8),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.getMaterialExtendedColors().primary
            )
        ) {
            // Colors come from the theme's extended palette, not from parameters.
            Text(
                text = loginButtonText,
                color = MaterialTheme.getMaterialExtendedColors().textInverse,
                style = MaterialTheme.typography.button
            )
        }
    }
}
