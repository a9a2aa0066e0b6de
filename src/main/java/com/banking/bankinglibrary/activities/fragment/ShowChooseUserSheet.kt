package com.banking.bankinglibrary.activities.fragment

/**
 * Callback that asks the fragment to display its choose-user sheet.
 */
private class ShowChooseUserSheet(private val fragment: LoginFragment) : () -> Unit {

    override fun invoke() {
        fragment.showChooseUserSheet()
    }
}
