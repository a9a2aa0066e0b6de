/*
 * Same Code field as ComposableSingletonsTextFieldKt31, with value "2437", length 6 and a no-op
 * handler, but its width is fixed to 200 dp by Modifier.width.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsTextFieldKt33 {
    val content: @Composable () -> Unit = {
        Component.TextField.Code(
            value = "2437",
            length = 6,
            onValueChange = ComposableSingletonsTextFieldKt33_1,
            modifier = Modifier.width(200.dp),
        )
    }
}
