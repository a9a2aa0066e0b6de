/*
 * Holds a single composable lambda, built once per object, that shows a positive badge with a
 * fixed amount string.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Positive

internal object TransactionBadgeLambda1 {
    val content: @Composable (() -> Unit) = {
        Element.Badge.Positive(
            "+$150.00",
        )
    }
}
