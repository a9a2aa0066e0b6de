/*
 * Click callback that builds the forgot-login URL from the captured login page configuration and
 * asks the fragment to open it.
 */
package com.banking.bankinglibrary.activities.fragment

import com.banking.bankinglibrary.model.JSON.fiConfiguration.LoginPageConfiguration
import com.banking.bankinglibrary.utils.Utils

private class ForgotPasswordClick(private val fragment: LoginFragment, private val loginConfig: LoginPageConfiguration) : () -> Unit {

    override fun invoke() {
        fragment.openForgotPassword(Utils.getForgotLoginUrl(loginConfig))
    }
}
