package com.banking.bankinglibrary.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import unnamed.SpacingTokens

@Composable
fun ButtonWithIconOnTop(
    modifier: Modifier = Modifier,
    onclick: () -> Unit = {},
    imageVector: ImageVector = Icons.Filled.LocationOn,
    buttonText: String = "Text",
) {
    // The fills come after the caller's modifier, so any size the caller sets bounds how far the
    // button stretches.
    Button(
        onClick = onclick,
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White
        )
    ) {
        // The icon and label keep a fixed gap and are centred as one group within the button's
        // height.
        Column(
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.space08, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // A null content description makes screen readers skip the icon, so the button is
            // announced by its text alone.
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                modifier = Modifier.size(SpacingTokens.space24),
                tint = Color(0xff757575)
            )

            Text(
                text = buttonText,
                style = MaterialTheme.typography.button.copy(
                    color = Color(0xff5b5b5b),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

@Composable
fun ForgotUserNameOrPasswordRow(
    labelText: String = "Forgot username or password?",
    onClick: () -> Unit = {}
) {
    // An empty label returns before anything is composed, so no clickable row with zero-size text
    // is left on screen.
    if (labelText.isEmpty()) return

    // The whole row, not only the text, receives the click.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .clickable{onClick()},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = labelText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.subtitle2.copy(
                color = MaterialTheme.colors.primary,
                textDecoration = TextDecoration.Underline
            )
        )
    }
}
