/*
 * Places noLinkedAccountScreenLambda1 as the content of the shared Screen composable and adds
 * nothing else.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.runtime.Composable
import me.greenlight.ui.Screen

internal val noLinkedAccountScreenLambda2: @Composable () -> Unit = {
    Screen(
        content = noLinkedAccountScreenLambda1
    )
}
