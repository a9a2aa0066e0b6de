/*
 * Wraps LoginFragment's return-to-splash action as a no-argument callback for click handlers.
 */
package com.banking.bankinglibrary.activities.fragment

private class BackButtonClick(private val fragment: LoginFragment) : () -> Unit {

    override fun invoke() {
        fragment.onBackToSplash()
    }
}
