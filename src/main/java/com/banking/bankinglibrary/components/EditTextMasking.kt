package com.banking.bankinglibrary.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.config.ConfigLookup
import com.banking.bankinglibrary.model.JSON.fiConfiguration.LoginPageConfiguration

/**
 * User name field of the login page. A saved user name is shown masked as the FI configures it
 * (mask character, how many characters, leading or trailing); [unmaskedText] is the real name.
 * Editing the masked text drops the saved name, so the field then holds what the user typed.
 */
class EditTextMasking @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {
    private var savedText: String? = null
    private var maskedText: String? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (savedText != null && s?.toString() != maskedText) {
                    savedText = null
                    maskedText = null
                }
            }
        })
    }

    /** The user name: the saved one while it is shown masked, else the text typed. */
    val unmaskedText: String?
        get() = savedText ?: text?.toString()

    /** Shows the text as it is. */
    fun setUnmaskedText(value: String?) {
        savedText = null
        maskedText = null
        setText(value)
    }

    /** Shows a saved user name masked; [unmaskedText] keeps the real one. */
    fun setMaskedText(value: String?) {
        if (value.isNullOrEmpty()) {
            setUnmaskedText(value)
            return
        }
        val masked = mask(value)
        maskedText = masked
        savedText = value
        setText(masked)
    }

    private fun mask(value: String): String {
        val config = ConfigLookup.getConfiguration(LoginPageConfiguration::class.java)
        val count = minOf(config.maskCharactersLength, value.length)
        if (count <= 0) {
            return value
        }
        val maskChars = config.maskCharacter.repeat(count)
        return if (config.isMaskLeading) {
            maskChars + value.substring(count)
        } else {
            value.substring(0, value.length - count) + maskChars
        }
    }
}
