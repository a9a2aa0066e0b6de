/*
 * Password change callback that accepts new text only while it fits within the configured maximum
 * length.
 */
package com.banking.bankinglibrary.activities.fragment

import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.utils.Utils

private class PasswordLengthLimiter(private val fragment: LoginFragment) : (String) -> Unit {

    override fun invoke(text: String) {
        val passwordMaxLength = Utils.getStringForId(R.string.default_password_maxlength).toInt()
        // Longer input is dropped rather than truncated: with a maximum of 20, a 21-character
        // paste leaves the previous value unchanged.
        if (text.length <= passwordMaxLength) {
            fragment.passwordState.value = text
        }
    }
}
