package com.banking.bankinglibrary.activities.fragment

import androidx.compose.ui.input.key.KeyEvent

private class KeyEventHandler(private val fragment: LoginFragment) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        // Passes on the key event; the fragment's result decides whether it is consumed.
        return fragment.handleKeyEvent(event)
    }
}
