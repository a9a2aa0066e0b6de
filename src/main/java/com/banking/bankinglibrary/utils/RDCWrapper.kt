package com.banking.bankinglibrary.utils

import com.banking.bankinglibrary.model.datacontainer.RDC.RDCAccountDetails

/**
 * What the check deposit screens share about remote deposits: the account chosen to deposit to
 * and the last error the remote deposits request reported.
 */
object RDCWrapper {
    @JvmStatic
    var selectedAccount: RDCAccountDetails? = null
        private set

    @JvmStatic
    var lastError: String? = null
        private set

    @JvmStatic
    fun selectAccount(account: RDCAccountDetails) {
        selectedAccount = account
    }

    @JvmStatic
    fun reportError(message: String?) {
        lastError = message
    }
}
