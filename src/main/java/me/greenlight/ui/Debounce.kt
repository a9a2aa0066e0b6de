package me.greenlight.ui

import android.os.SystemClock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.token.GLUiTheme

const val DEFAULT_DEBOUNCE_TIMEOUT_MS = 300L

/**
 * A function wrapper preventing another event during debounce timeout. If a time-based debounce based cannot work for
 * you, consider using other rate-limiting mechanisms, such as a "loading" state for your UI.
 *
 * @param timeoutMillis The debounce timeout.
 * @param onClick The function wrapped.
 */
@Composable
fun debounced(timeoutMillis: Long = DEFAULT_DEBOUNCE_TIMEOUT_MS, onClick: () -> Unit): () -> Unit {
    // This starts at 0, so the first click passes once uptime is past timeoutMillis.
    val lastTimeClicked = remember { mutableStateOf(0L) }
    // A new onClick gives a new wrapper, but the remembered timestamp carries over.
    return remember(lastTimeClicked, timeoutMillis, onClick) {
        {
            val currentTimeStamp = SystemClock.uptimeMillis()
            // The check is strict. With 300 ms, a click exactly 300 ms later is dropped, while one
            // 301 ms later runs.
            if (currentTimeStamp - lastTimeClicked.readLastTimeClicked() > timeoutMillis) {
                onClick()
            }
            // Dropped clicks also update the timestamp. Tapping every 200 ms therefore runs only
            // the first tap.
            lastTimeClicked.writeLastTimeClicked(currentTimeStamp)
        }
    }
}

private fun MutableState<Long>.readLastTimeClicked() = value

private fun MutableState<Long>.writeLastTimeClicked(value: Long) {
    this.value = value
}

@Preview
@Composable
private fun DebouncePreview() {
    GLUiTheme {
        val onClick = debounced {
            println("(╯°□°）╯︵ ┻━┻")
        }

        Element.Button.Primary.Full(text = "click me".uppercase(), onClick = onClick)
    }
}
