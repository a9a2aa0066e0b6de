package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A message line of the full-screen error: [text] in the body style, in the current content colour.
 */
@Composable
fun G1(
    text: String,
    modifier: Modifier = Modifier,
) = Element.Text.Body1(text = text, modifier = modifier)
