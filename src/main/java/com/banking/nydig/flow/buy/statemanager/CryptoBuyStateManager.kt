/*
 * Holds the buy screen's state as LiveData and updates it from the buy interactor's callbacks.
 * onLoading raises the updating flag, and either onConfigLoaded (which stores the configs) or
 * onError (which raises the error flag) lowers it again. onRetry clears the error and calls start
 * on the interactor again, while onDismiss only clears the error. The chosen account is set
 * separately through selectAccount.
 */
package com.banking.nydig.flow.buy.statemanager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.banking.nydig.flow.buy.controller.CryptoBuyCallbacks
import com.banking.nydig.network.models.response.CheckingAccountsModel
import com.banking.nydig.network.models.response.UserTradeConfigsModel
import interactor.BuyInteractor

/**
 * Screen state of the buy screen, fed by its interactor's callbacks: whether the configs are
 * being loaded, a load error, the trade configs and the checking account picked.
 */
class CryptoBuyStateManager : ViewModel(), CryptoBuyCallbacks {

    /**
     * Set from outside. While it is null, onRetry clears the error but starts nothing.
     */
    var buyInteractor: BuyInteractor? = null

    private val updating = MutableLiveData(false)
    private val error = MutableLiveData(false)
    private val loading = MutableLiveData(false)
    private val configs = MutableLiveData<UserTradeConfigsModel?>(null)
    private val account = MutableLiveData<CheckingAccountsModel?>(null)

    fun interactor(): BuyInteractor? = buyInteractor

    fun updatingState(): LiveData<Boolean> = updating

    fun errorState(): LiveData<Boolean> = error

    fun loadingState(): LiveData<Boolean> = loading

    fun userTradeConfigs(): LiveData<UserTradeConfigsModel?> = configs

    fun updatedAccount(): LiveData<CheckingAccountsModel?> = account

    /**
     * Uses setValue, as the callbacks below do, so it must be called on the main thread.
     */
    fun selectAccount(account: CheckingAccountsModel) {
        this.account.value = account
    }

    override fun onRetry() {
        error.value = false
        buyInteractor?.start()
    }

    override fun onDismiss() {
        error.value = false
    }

    override fun onLoading() {
        updating.value = true
    }

    override fun onConfigLoaded(config: UserTradeConfigsModel) {
        updating.value = false
        configs.value = config
    }

    override fun onError() {
        updating.value = false
        error.value = true
    }
}
