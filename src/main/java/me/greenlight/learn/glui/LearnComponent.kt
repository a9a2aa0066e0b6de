package me.greenlight.learn.glui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Learn's own compose components, drawn in the Learn style.
 */
object LearnComponent {

    @Composable
    fun button(text: String, modifier: Modifier = Modifier, action: () -> Unit) {
        Button(text = text, modifier = modifier, onClick = action)
    }
}
