package com.banking.bankinglibrary.viewmodel

import androidx.lifecycle.ViewModel
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccount
import session.SessionManager

/**
 * State of the check deposit screen shared by its fragments: the TIN account the deposit is made
 * for.
 */
class RdcViewModel : ViewModel() {

    private var selectedTinAccount: TINAccount? = null

    /** The chosen account; before a choice, the user's only active TIN account, if just one. */
    fun getSelectedTinAccount(): TINAccount? =
        selectedTinAccount ?: activeTinAccounts().singleOrNull()

    fun setSelectedTinAccount(account: TINAccount?) {
        selectedTinAccount = account
    }

    /** A user with a single active TIN account skips the list, once, until an account is chosen. */
    fun shouldAutoSelectTin(): Boolean =
        selectedTinAccount == null && activeTinAccounts().size == 1

    private fun activeTinAccounts(): List<TINAccount> =
        SessionManager.getInstance().tinAccountsDataContainer?.activeTINAccounts ?: emptyList()
}
