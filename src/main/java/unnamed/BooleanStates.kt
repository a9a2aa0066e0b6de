package unnamed

import androidx.compose.runtime.MutableState

/** The flag's current value. */
fun MutableState<Boolean>.isStateTrue(): Boolean = value

/** Sets the flag; composables that read it recompose. */
fun MutableState<Boolean>.update(newValue: Boolean) {
    value = newValue
}
