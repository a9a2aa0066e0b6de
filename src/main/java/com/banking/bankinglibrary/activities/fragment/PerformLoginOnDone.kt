package com.banking.bankinglibrary.activities.fragment

/**
 * Keyboard done-action callback that also starts login through performLogin.
 */
private class PerformLoginOnDone(private val fragment: LoginFragment) : () -> Unit {

    override fun invoke() {
        fragment.performLogin()
    }
}
