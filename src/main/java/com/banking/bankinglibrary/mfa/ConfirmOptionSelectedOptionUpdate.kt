/*
 * Selection callback that stores the chosen option label in shared Compose state, where
 * ConfirmOptionSubmit later compares it with "Text me a code".
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.runtime.MutableState

class ConfirmOptionSelectedOptionUpdate (val selectedOption: MutableState<String>) : (String) -> Unit{
    override fun invoke(it: String) {
        selectedOption.value = it
    }
}
