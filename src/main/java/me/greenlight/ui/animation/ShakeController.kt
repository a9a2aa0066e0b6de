package me.greenlight.ui.animation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Starts the [shake] modifier's animation: every [shake] call flips [trigger], and each change of
 * [trigger] restarts the keyframes.
 */
class ShakeController {
    var trigger: Boolean by mutableStateOf(false)
        private set

    fun shake() {
        trigger = !trigger
    }
}
