/*
 * Wraps a LoginFragment and its possibly null login configuration so that invoking this object
 * from Compose renders the fragment's LoginScreen.
 */
package com.banking.bankinglibrary.activities.fragment

import androidx.compose.runtime.Composable
import com.banking.bankinglibrary.model.JSON.fiConfiguration.LoginPageConfiguration

class InitComposeScreenContent(
    private val fragment: LoginFragment,
    private val loginConfig: LoginPageConfiguration?
) {

    @Composable
    operator fun invoke() {
        fragment.LoginScreen(loginConfig)
    }
}
