/*
 * Supplies the block behind ComposableSingletonsCaretKt.lambda_1, which invokes Element.caret with
 * a modifier that adds 8 dp of padding on every side.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsCaretKt1 {
    val lambdaInstance: @Composable () -> Unit = {
        Element.caret.invoke(Modifier.padding(8.dp))
    }
}
