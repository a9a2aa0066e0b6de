package com.banking.bankinglibrary.activities.fragment

/**
 * Click callback that starts the fragment's login attempt through performLogin.
 */
private class PerformLoginOnClick(private val fragment: LoginFragment) : () -> Unit {

    override fun invoke() {
        fragment.performLogin()
    }
}
