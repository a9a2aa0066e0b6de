/*
 * Gives JavaScript a postMessage hook that ignores its argument, clears the account cache, enables
 * no-cache mode and reloads the accounts.
 */
package com.banking.bankinglibrary.webinterface

import android.webkit.JavascriptInterface
import com.banking.bankinglibrary.utils.AccountLookup
import com.banking.bankinglibrary.utils.Utils

class NoCacheBridge() {

    @JavascriptInterface
    @Suppress("UNUSED")
    fun postMessage(data: String) {
        Utils.clearAccountsCache()
        AccountLookup.getAccountDetailsContainer()?.setNoCacheEnabled(true)
        Utils.refreshAccounts()
    }
}
