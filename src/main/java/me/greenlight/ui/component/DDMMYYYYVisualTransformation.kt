package me.greenlight.ui.component

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Visually renders input as DD/MM/YYYY with auto-inserted slashes. The slashes only
 * exist in the visual projection.
 */
public class DDMMYYYYVisualTransformation : VisualTransformation {

  // Slash present at visual indices 2 and 5; shift digit positions accordingly.
  private val ddmmyyyyOffsetTranslator: OffsetMapping = object : OffsetMapping {
    // Example: "12345678" shows as "12/34/5678". Original offset 5 (before '6') maps to 7. Offset
    // 8 or beyond maps to 10, the end of the full ten-character form.
    override fun originalToTransformed(offset: Int): Int =
      when (offset) {
        in 0..1 -> offset
        in 2..4 -> offset + 1
        in 5..8 -> offset + 2
        else -> 10
      }

    // This is the inverse of the mapping above. Transformed 6 maps back to 4, and anything past 9
    // is clamped to 8.
    override fun transformedToOriginal(offset: Int): Int =
      when (offset) {
        in 0..2 -> offset
        in 3..5 -> offset - 1
        in 6..9 -> offset - 2
        else -> 8
      }
  }

  override fun filter(text: AnnotatedString): TransformedText {
    // Take up to 8 characters, then insert slashes after the second and fourth.
    val raw = text.text
    // Characters past the eighth are dropped only from the display. The underlying text keeps
    // them.
    val digits = if (raw.length >= 8) raw.substring(0..7) else raw
    var formatted = ""
    var i = 0
    while (i < digits.length) {
      formatted += digits[i]
      // A slash follows the second and fourth characters even when nothing comes after, so "1234"
      // renders as "12/34/".
      if (i == 1 || i == 3) formatted += "/"
      i++
    }
    return TransformedText(AnnotatedString(formatted), ddmmyyyyOffsetTranslator)
  }
}
