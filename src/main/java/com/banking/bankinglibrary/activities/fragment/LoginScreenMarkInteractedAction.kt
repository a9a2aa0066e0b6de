package com.banking.bankinglibrary.activities.fragment

import com.banking.bankinglibrary.utils.PreferenceStore

/**
 * Action that marks the login screen message as interacted with.
 *
 * @property loginFragment The Login screen.
 */
internal class LoginScreenMarkInteractedAction(
    private val loginFragment: LoginFragment,
) :
    /**
     * Hide the login message and store that the user has interacted with it.
     */
    () -> Unit {
    override operator fun invoke() {
        // This hides the message for the current screen only; the saved flag below is what keeps
        // it hidden later.
        loginFragment.loginMessageState.value = false
        PreferenceStore.saveBoolean("isInteractedWithLoginMessage", true)
    }
}
