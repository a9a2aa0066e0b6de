/*
 * A value-change callback that copies each edited string into a held state, which makes the change
 * visible to readers of that state.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

private class TextFieldDDMMYYYYDatePreviewChange(private val text: MutableState<String>) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        text.value = it
    }
}
