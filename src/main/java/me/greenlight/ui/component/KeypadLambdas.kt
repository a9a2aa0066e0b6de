/*
 * Holds a composable lambda that shows the Keypad at full width and 400 dp tall, with every key
 * click going to an empty handler.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val keypadLambda1 =
    @Composable {
        Keypad(
            onKeyClick = {},
            modifier = Modifier.fillMaxWidth().height(400.dp)
        )
    }
