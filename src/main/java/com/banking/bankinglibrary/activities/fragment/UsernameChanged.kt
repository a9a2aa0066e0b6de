package com.banking.bankinglibrary.activities.fragment

/**
 * Text change callback that stores each new username in usernameState without filtering it.
 */
private class UsernameChanged(private val fragment: LoginFragment) : (String) -> Unit {

    override fun invoke(text: String) {
        fragment.usernameState.value = text
    }
}
