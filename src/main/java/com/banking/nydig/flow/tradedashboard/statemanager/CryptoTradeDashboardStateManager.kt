/*
 * Holds the trade dashboard's value history and loading flag. They are written through the
 * WelreLiaController calls and read as LiveData by the dashboard. Both setters use postValue, so
 * they may be called from any thread. When values are posted in quick succession before the main
 * thread runs, observers receive only the last one.
 */
package com.banking.nydig.flow.tradedashboard.statemanager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.banking.nydig.flow.tradedashboard.controller.WelreLiaController
import com.banking.nydig.flow.tradedashboard.model.CryptoHistoricalValueResponse
import dashboarddependencies.WelreLiaDependencies

/** Screen state of the trade dashboard: the holding's value history and whether it is loading. */
class CryptoTradeDashboardStateManager : ViewModel(), WelreLiaController {

    var dependencies: WelreLiaDependencies? = null

    private val historicalValueState = MutableLiveData<CryptoHistoricalValueResponse?>(null)
    private val loadingState = MutableLiveData(false)

    val historicalValue: LiveData<CryptoHistoricalValueResponse?> get() = historicalValueState
    val loading: LiveData<Boolean> get() = loadingState

    override fun showHistoricalValue(cryptoHistoricalValueResponse: CryptoHistoricalValueResponse) {
        historicalValueState.postValue(cryptoHistoricalValueResponse)
    }

    override fun setLoading(loading: Boolean) {
        loadingState.postValue(loading)
    }
}
