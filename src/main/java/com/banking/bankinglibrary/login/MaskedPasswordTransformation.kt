/*
 * Shows a password field's value with a run of mask characters in place of its first or last
 * characters, leaving the rest readable. On each call, filter looks up LoginPageConfiguration
 * through ConfigLookup. It takes the mask length, mask string and masked side from it, and falls
 * back to 4, "*" and the trailing end when the configuration or a field is absent.
 */
package com.banking.bankinglibrary.login

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.config.ConfigLookup
import com.banking.bankinglibrary.model.JSON.fiConfiguration.LoginPageConfiguration

internal class MaskedPasswordTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        if (text.isEmpty()) {
            return TransformedText(text = AnnotatedString(""), offsetMapping = OffsetMapping.Identity)
        }

        val loginPageConfiguration = ConfigLookup.find(LoginPageConfiguration::class.java)

        // The mask is capped at the text length: with the default of 4 and a 3-character input,
        // all 3 characters are masked and the unmasked slice is empty.
        val maskCharactersLength = (loginPageConfiguration?.maskCharactersLength ?: DEFAULT_MASK_CHARACTER_LENGTH).coerceAtMost(text.length)
        val maskCharacter = loginPageConfiguration?.maskCharacter ?: "*"
        val isMaskLeading = loginPageConfiguration?.isMaskLeading ?: false

        val maskedPassword = AnnotatedString(maskCharacter.repeat(n = maskCharactersLength))

        // The mask replaces either the leading or the trailing characters, keeping the text length unchanged
        val passwordText = if (isMaskLeading) {
            val unMaskedPassword = text.subSequence(startIndex = maskCharactersLength, endIndex = text.length).toString()
            maskedPassword + AnnotatedString(unMaskedPassword)
        } else {
            // Trailing example: "abcdef" with a mask length of 4 keeps "ab" and appends "****",
            // giving "ab****".
            val unMaskedPassword = text.subSequence(startIndex = 0, endIndex = text.length - maskCharactersLength).toString()
            AnnotatedString(unMaskedPassword) + maskedPassword
        }
        return TransformedText(text = passwordText, offsetMapping = OffsetMapping.Identity)
    }

    companion object {
        private const val DEFAULT_MASK_CHARACTER_LENGTH: Int = 4
    }
}
