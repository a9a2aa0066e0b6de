/*
 * Backs a deposit history screen: getHistory fetches the account's history LiveData from the
 * shared deposit model once and starts a network refresh. refresh drives a swipe-to-refresh
 * spinner that is re-enabled on the main thread on both success and error. requestHistoryItem
 * passes one entry's id to the connection monitor with the caller's callback.
 */
package com.alvetec.rdcframework.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.theme.Account2
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.network.ConnectionMonitor
import executors.AppExecutors
import history.DepositHistory

/**
 * DepositHistoryViewModel queries the current server and returns a list of historical deposits for
 *  the given user/account.
 */
class DepositHistoryViewModel : ViewModel() {

    /**
     * Null until the first getHistory call; later calls reuse it, so the model is queried only
     * once per view model.
     */
    private var historyList: LiveData<List<DepositHistory>>? = null

    private fun stopRefreshing(swipeRefreshLayout: SwipeRefreshLayout?) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.isRefreshing = false
            swipeRefreshLayout.isEnabled = true
        }
    }

    fun requestHistoryItem(account: Account2, history: DepositHistory,
                           completionHandler: ConnectionMonitor.DepositCallback?) {
        val networkManager = ConnectionMonitor.getInstance()
        networkManager.requestHistoryItem(
            account,
            history.getId(),
            completionHandler
        )
    }

    fun refresh(swipeRefreshLayout: SwipeRefreshLayout?) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.isRefreshing = true
            // Disabling the layout while refreshing stops a second pull from starting another
            // request until stopRefreshing restores it.
            swipeRefreshLayout.isEnabled = false
        }
        val stopRefreshRunnable = Runnable { stopRefreshing(swipeRefreshLayout) }
        val networkManager = ConnectionMonitor.getInstance()
        networkManager.requestHistory(object : ConnectionMonitor.DepositCallback {
            override fun onSuccess() {
                // The callback's thread is not fixed here, so view changes are posted to the main
                // thread.
                AppExecutors.getInstance().mainThread().execute(stopRefreshRunnable)
            }

            override fun onError(error: Exception) {
                AppExecutors.getInstance().mainThread().execute(stopRefreshRunnable)
            }
        })
    }

    fun getHistory(): LiveData<List<DepositHistory>> {
        if (historyList == null) {
            val theModel = DepositModel.getInstance()
            val account = theModel.getAccount().value
            // Throws if the model has no current account value yet.
            historyList = theModel.getDepositHistory(account!!)
            // Passing null starts the request without touching any spinner.
            refresh(
                null
            )
        }
        return historyList!!
    }

}
