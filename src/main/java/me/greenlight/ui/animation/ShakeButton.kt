/*
 * Shows an outlined button that shakes itself when clicked, because one remembered shake
 * controller is passed to both the click handler and the shake modifier.
 */
package me.greenlight.ui.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full

@Composable
fun ShakeButton() {
    val shakeController = rememberShakeController()
    Element.Button.Outlined.Full(
        text = "Click to shake",
        onClick = { shakeController.shake() },
        modifier = Modifier.shake(shakeController)
    )
}
