/*
 * Declares sixteen state-update calls, each taking at most one value. AccountsStateManager
 * implements every call by posting that value, or for triggerResetInternalView, showLoading and
 * hideLoading a fixed Boolean, to its own LiveData holder.
 */
package com.banking.accounts.controllers

import com.banking.core.models.response.AccountsResponseModel
import com.banking.core.models.response.ErrorResponse
import com.banking.accounts.models.AccountsViewModel

interface AccountsStateUpdater {
    fun updateOtherFavIconIndex(accountsViewModel: Int)
    fun updateCurrentError(errorResponse: ErrorResponse)
    fun updateExternalAccounts(externalAccountsViewModel: AccountsResponseModel)
    fun updateCurrentAccounts(accountsViewModel: AccountsViewModel)
    fun updateExternalError(errorResponse: ErrorResponse)
    fun updateExternalMessage(accountsViewModel: AccountsViewModel)
    fun updateWidgetUtilityModel(accountsViewModel: AccountsViewModel)
    fun updateAccountsMessage(accountsViewModel: AccountsViewModel)
    fun updateRegDDTextModel(accountsViewModel: AccountsViewModel)
    fun updateFavIconIndex(favIndex: Int)
    fun updateFavErrorMessage(accountsResponseModel: AccountsResponseModel)
    fun updateInternalViewUpdate(flag: Boolean)
    fun updateResetExternalView(flag: Boolean)
    /**
     * Takes no argument; the implementation always posts true, unlike updateResetExternalView,
     * which passes its flag through.
     */
    fun triggerResetInternalView()
    fun showLoading()
    fun hideLoading()
}
