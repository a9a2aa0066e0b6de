/*
 * Shows up to ten raw characters in the form (ddd) ddd-dddd, while the field's stored text stays
 * unformatted. filter logs each input and builds the display string, and the single
 * PhoneOffsetMapping instance translates cursor positions between the raw and formatted text.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import logging.Logger

class PhoneVisualTransformation : VisualTransformation {

    private val offsetMapping : PhoneOffsetMapping = PhoneOffsetMapping()

    override fun filter(text: AnnotatedString): TransformedText {
        Logger.log("AK filter : ${text.text}")
        // Anything after the tenth character is dropped from the display, so an 11-character input
        // still shows only ten.
        val out = if(text.text.length>=10)text.text.slice(IntRange(0,9))else text.text

        // The opening parenthesis appears only if there is text. ") " goes before index 3 and "-"
        // before index 6, so 1234567 becomes (123) 456-7.
        var phone = if(out.isNotEmpty()) "(" else ""
        for (i in out.indices) {
            if(i == 3){
                phone+=") "
            }
            if(i == 6) phone+= "-"
            phone += out[i]

        }
        return TransformedText(AnnotatedString(phone),offsetMapping)
    }


    class PhoneOffsetMapping : OffsetMapping {
        /**
         * Raw offset 4 maps to 7 because "(" and ") " come before it. Any raw offset above 10 maps
         * to 14, the length of the full formatted text.
         */
        override fun originalToTransformed(offset: Int): Int {
            if (offset == 0)return offset
            return when(offset){
                in 1..3 -> offset+1
                in 4..6 -> offset+3
                in 7..10 -> offset+4
                else -> 14
            }
        }

        /**
         * Inverse of originalToTransformed: transformed 7 maps back to 4. Any transformed offset
         * past 14 maps to 10.
         */
        override fun transformedToOriginal(offset: Int): Int {
            if (offset == 0)return offset
            return when(offset){
                in 1..5 -> offset-1
                in 6..10 -> offset-3
                in 11..14 -> offset-4
                else -> 10
            }
        }
    }
}
