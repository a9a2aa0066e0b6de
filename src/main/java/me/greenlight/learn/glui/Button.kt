/*
 * Lets callers write Button(...) as a composable call that takes text, an optional modifier and a
 * click handler.
 */
package me.greenlight.learn.glui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object Button {

    @Composable
    operator fun invoke(
        text: String,
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        Button(text = text, onClick = onClick, modifier = modifier)
    }

}
