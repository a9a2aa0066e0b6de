/*
 * Text-change callback that stores each new phone number string in shared Compose state, replacing
 * the previous value.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.runtime.MutableState

class ConfirmOptionPhoneNumberUpdate (val phoneNumber: MutableState<String>) : (String) -> Unit{
    override fun invoke(it: String) {
        phoneNumber.value = it
    }
}
