package com.banking.nydig.flow.sell.statemanager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.accounts.CheckingAccountsFragment
import com.banking.nydig.flow.sell.controller.SellController
import com.banking.nydig.network.models.response.CheckingAccountsModel
import com.banking.nydig.network.models.response.UserTradeConfigsModel

/**
 * Screen state of the sell flow. The checking-account loader reports through SellController:
 * start and stop bracket the loading, loaded configs carry the accounts, and a pause means
 * there is no account to sell into.
 */
class CryptoSellStateManager : ViewModel(), SellController {

    private var fragment: CheckingAccountsFragment? = null

    private val loadingState = MutableLiveData(false)
    private val errorState = MutableLiveData(false)
    private val reloadState = MutableLiveData(false)
    private val configsState = MutableLiveData<UserTradeConfigsModel?>(null)
    private val selectedAccountState = MutableLiveData<CheckingAccountsModel?>(null)

    /** The loader of the checking accounts, once the setup has made one. */
    val interactor: CheckingAccountsFragment?
        get() = fragment

    val loading: LiveData<Boolean> get() = loadingState
    val error: LiveData<Boolean> get() = errorState
    val reloadRequested: LiveData<Boolean> get() = reloadState
    val userTradeConfigs: LiveData<UserTradeConfigsModel?> get() = configsState
    val selectedAccount: LiveData<CheckingAccountsModel?> get() = selectedAccountState

    fun getFragment(): CheckingAccountsFragment? = fragment

    fun setFragment(fragment: CheckingAccountsFragment) {
        this.fragment = fragment
    }

    fun selectAccount(account: CheckingAccountsModel) {
        selectedAccountState.postValue(account)
    }

    fun requestReload() {
        reloadState.postValue(true)
    }

    override fun onStart() {
        loadingState.postValue(true)
        errorState.postValue(false)
    }

    override fun onResume() {
        reloadState.postValue(false)
    }

    override fun onPause() {
        errorState.postValue(true)
    }

    override fun onTradeConfigsLoaded(tradeUserConfigs: UserTradeConfigsModel) {
        configsState.postValue(tradeUserConfigs)
    }

    override fun onStop() {
        loadingState.postValue(false)
    }
}
