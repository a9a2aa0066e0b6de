/*
 * Passes only an AnnotatedString's raw text to a String callback, dropping its styles, and always
 * returns true.
 */
package me.greenlight.ui.component

import androidx.compose.ui.text.AnnotatedString

private class AnnotatedTextChange(
    private val onValueChanged: (String) -> Unit,
) : (AnnotatedString) -> Boolean {
    override fun invoke(annotatedString: AnnotatedString): Boolean {
        onValueChanged(annotatedString.text)
        return true
    }
}
