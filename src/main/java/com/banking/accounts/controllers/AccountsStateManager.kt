/*
 * Holds the accounts screen's UI state in lazily created LiveData holders, kept in an AndroidX
 * ViewModel so it survives configuration changes. Each updater method posts its argument to
 * exactly one holder through postValue, so callers may run on any thread and observers receive the
 * value on the main thread. If several posts reach one holder before the main thread runs,
 * observers see only the last. A holder is created on first access, whether by an observer or by
 * the first update.
 */
package com.banking.accounts.controllers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.banking.core.models.response.AccountsResponseModel
import com.banking.core.models.response.ErrorResponse
import screens.AccountsScreen
import com.banking.accounts.models.AccountsViewModel

class AccountsStateManager : ViewModel(), AccountsStateUpdater {

    /**
     * Set by AccountsStateBinder on every attach, so it is the screen of the current controller.
     */
    var accountsScreen: AccountsScreen? = null
    /**
     * These three private fields are only read, as seeds for the lazy holders below, and are not
     * assigned in this class, so every seeded holder starts with the value null.
     */
    private var loadingFlag: Boolean? = null
    private var accountsViewModel: AccountsViewModel? = null
    private var errorResponse: ErrorResponse? = null

    /**
     * Seeded with loadingFlag, so an observer that attaches before showLoading or hideLoading
     * receives null, which is neither state; after that it carries true or false.
     */
    val currentLoadingState: MutableLiveData<Boolean?> by lazy {
        MutableLiveData(loadingFlag)
    }

    /**
     * A holder built with no argument has no value, so its observers receive nothing until the
     * first post, unlike the seeded holders, which deliver null at once.
     */
    val resetInternalAccountsView: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    val resetExternalAccountsView: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    /**
     * currentAccountsViewModel, currentAccountsRegDDTextModel and
     * currentAccountsWidgetUtilityModel share one seed but are separate holders, so updating one
     * leaves the others unchanged.
     */
    val currentAccountsViewModel: MutableLiveData<AccountsViewModel?> by lazy {
        MutableLiveData(accountsViewModel)
    }

    val externalAccountsLiveData: MutableLiveData<AccountsResponseModel> by lazy {
        MutableLiveData()
    }

    val externalAccountsMessageLiveData: MutableLiveData<AccountsViewModel> by lazy {
        MutableLiveData()
    }

    val currentAccountsRegDDTextModel: MutableLiveData<AccountsViewModel?> by lazy {
        MutableLiveData(accountsViewModel)
    }

    val currentAccountsWidgetUtilityModel: MutableLiveData<AccountsViewModel?> by lazy {
        MutableLiveData(accountsViewModel)
    }

    val currentAccountsMessageModel: MutableLiveData<AccountsViewModel> by lazy {
        MutableLiveData()
    }

    /**
     * Current and external errors use separate holders, so an error posted for one list never
     * reaches observers of the other.
     */
    val currentAccountsErrorResponseModel: MutableLiveData<ErrorResponse?> by lazy {
        MutableLiveData(errorResponse)
    }

    val externalAccountsErrorResponseModel: MutableLiveData<ErrorResponse?> by lazy {
        MutableLiveData(errorResponse)
    }

    val favAccountsErrorMsgLiveData: MutableLiveData<AccountsResponseModel> by lazy {
        MutableLiveData()
    }

    val favAccountsFavIconIndex: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    val otherAccountsFavIconIndex: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    val updateInternalAccountsViewLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    /**
     * Values are not deduplicated: posting the same index twice notifies observers twice if the
     * first post was dispatched before the second.
     */
    override fun updateOtherFavIconIndex(accountsViewModel: Int) {
        otherAccountsFavIconIndex.postValue(accountsViewModel)
    }
    override fun updateFavErrorMessage(accountsResponseModel: AccountsResponseModel) {
        favAccountsErrorMsgLiveData.postValue(accountsResponseModel)
    }

    override fun updateExternalAccounts(externalAccountsViewModel: AccountsResponseModel) {
        externalAccountsLiveData.postValue(externalAccountsViewModel)
    }
    override fun updateCurrentAccounts(accountsViewModel: AccountsViewModel) {
        this.currentAccountsViewModel.postValue(accountsViewModel)
    }
    override fun updateCurrentError(errorResponse: ErrorResponse) {
        currentAccountsErrorResponseModel.postValue(errorResponse)
    }
    override fun updateExternalError(errorResponse: ErrorResponse) {
        externalAccountsErrorResponseModel.postValue(errorResponse)
    }
    override fun updateExternalMessage(accountsViewModel: AccountsViewModel) {
        externalAccountsMessageLiveData.postValue(accountsViewModel)
    }
    override fun updateWidgetUtilityModel(accountsViewModel: AccountsViewModel) {
        currentAccountsWidgetUtilityModel.postValue(accountsViewModel)
    }
    override fun updateAccountsMessage(accountsViewModel: AccountsViewModel) {
        currentAccountsMessageModel.postValue(accountsViewModel)
    }
    override fun updateRegDDTextModel(accountsViewModel: AccountsViewModel) {
        currentAccountsRegDDTextModel.postValue(accountsViewModel)
    }
    override fun updateFavIconIndex(favIndex: Int) {
        favAccountsFavIconIndex.postValue(favIndex)
    }
    override fun updateInternalViewUpdate(flag: Boolean) {
        updateInternalAccountsViewLiveData.postValue(flag)
    }
    override fun updateResetExternalView(flag: Boolean) {
        resetExternalAccountsView.postValue(flag)
    }
    /**
     * Always posts true and never false, so observers see each trigger as a fresh true value
     * rather than as a toggle.
     */
    override fun triggerResetInternalView() {
        resetInternalAccountsView.postValue(true)
    }
    /**
     * showLoading and hideLoading share currentLoadingState, so the last post to run decides the
     * state; showLoading followed by hideLoading leaves false.
     */
    override fun showLoading() {
        currentLoadingState.postValue(true)
    }
    override fun hideLoading() {
        currentLoadingState.postValue(false)
    }
}
