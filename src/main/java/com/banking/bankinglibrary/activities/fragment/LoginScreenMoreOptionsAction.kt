package com.banking.bankinglibrary.activities.fragment

import android.content.Intent
import com.banking.bankinglibrary.activities.MoreOptionsActivity
import com.banking.bankinglibrary.controller.IFSActivityController

/**
 * Action that opens the 'More Options' page of the banking library.
 *
 * @property loginFragment The login screen itself.
 */
internal class LoginScreenMoreOptionsAction(
    private val loginFragment: LoginFragment,
) :
    /**
     * Navigate to the activity with the more options screen.
     */
    () -> Unit {
    override operator fun invoke() {
        // The host activity must be an IFSActivityController, used here as the Intent's context;
        // the cast throws if the fragment is detached or hosted elsewhere.
        val moreOptionsIntent: Intent =
            Intent(loginFragment.activity as IFSActivityController, MoreOptionsActivity::class.java)
        loginFragment.startActivity(moreOptionsIntent)
    }
}
