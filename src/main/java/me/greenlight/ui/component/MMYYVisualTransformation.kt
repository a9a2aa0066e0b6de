/*
 * Displays up to four typed characters as MM/YY: filter truncates to four and inserts a slash
 * after the second, and the offset mapping moves cursor positions across that slash.
 */
package me.greenlight.ui.component

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

// Shows up to four input characters as MM/YY.
class MMYYVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed =
            if (text.text.length >= 4) text.text.substring(0..3)
            else text.text

        var out = ""
        for (i in trimmed.indices) {
            out += trimmed[i]
            // The slash appears only once a second character exists, so "123" shows as "12/3".
            if (i == 1) out += "/"
        }

        return TransformedText(AnnotatedString(out), mmyyOffsetTranslator)
    }

    private val mmyyOffsetTranslator = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            if (offset in 0..1) return offset
            // Offsets past the month skip the slash, e.g. 3 maps to 4; larger offsets clamp to 5.
            if (offset in 2..4) return offset + 1
            return 5
        }

        override fun transformedToOriginal(offset: Int): Int {
            if (offset in 0..2) return offset
            if (offset in 3..5) return offset - 1
            return 4
        }
    }
}
