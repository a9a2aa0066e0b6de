package com.banking.bankinglibrary.activities.fragment

/**
 * Flips maskModeState between MASKED and VISIBLE; any other value also becomes MASKED.
 */
private class ToggleMaskMode(private val fragment: LoginFragment) : () -> Unit {

    override fun invoke() {
        fragment.maskModeState.value =
            if (fragment.maskModeState.value == "MASKED") "VISIBLE" else "MASKED"
    }
}
