/*
 * A factory function object that produces an observable Boolean state starting at false.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0

private object SecretPasswordVisible : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        // Each call returns a new state, so separate callers never share one.
        return mutableStateOf(false)
    }
}
