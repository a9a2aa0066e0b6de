package com.banking.bankinglibrary.activities.fragment

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import logging.Logger2

private class UsernameBackspaceHandler(private val fragment: LoginFragment) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        // Backspace on a masked saved username clears the whole username
        return if (event.key == Key.Backspace) {
            Logger2.logger.log("Backspace Tapped UsernameTextField")
            // A masked saved username can't be edited one character at a time, so backspace clears
            // the field, the stored encrypted name and the saved flag together.
            val masked = fragment.hasSavedUserState.value
            if (masked) {
                Logger2.logger.log("UsernameTextField username is masked")
                fragment.usernameState.value = ""
                LoginFragment.encryptedUserName = ""
                fragment.hasSavedUserState.value = false
            }
            // Backspace is consumed only when a saved username was present.
            masked //returning true will make sure the event is not passed on to next components
        } else {
            false //returning false will cause the event to be delivered further in the focus hierarchy
        }
    }
}
