/*
 * Text-change callback that writes each new email string into shared Compose state, replacing the
 * previous value.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.runtime.MutableState

class ConfirmOptionEmailUpdate (val email: MutableState<String>) : (String) -> Unit{
    override fun invoke(it: String) {
        email.value = it
    }
}
