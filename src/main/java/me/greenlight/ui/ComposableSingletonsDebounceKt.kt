/*
 * Renders a button whose click handler is wrapped by `debounced` with a 2500 ms timeout. The
 * button is labelled with the uptime recorded at the last click the wrapper let through. The label
 * reads "0s" until the first accepted click.
 */
package me.greenlight.ui

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full

// Sample button whose click handler is debounced; shows the time of the last accepted click.
internal object ComposableSingletonsDebounceKt {

    /**
     * The remembered value survives recomposition, so the label keeps the last accepted time.
     */
    internal val lambda1: @Composable () -> Unit = {
        var lastTimeClicked: Long by remember { mutableStateOf(0L) }
        val onClick = debounced(timeoutMillis = 2500L) {
            // The value is formatted as a Kotlin Duration. For example, 3723000 ms is shown as "1h
            // 2m 3s".
            lastTimeClicked = SystemClock.uptimeMillis()
        }
        Element.Button.Primary.Full(
            text = lastTimeClicked.toDuration(DurationUnit.MILLISECONDS).toString(),
            onClick = onClick,
        )
    }
}
