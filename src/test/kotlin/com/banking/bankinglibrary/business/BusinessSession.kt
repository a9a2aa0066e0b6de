package com.banking.bankinglibrary.business

import android.app.Service
import android.os.Looper
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.fragment.RDCCheckDepositFragment
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.utils.Utils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.SessionManager
import stubs.bankserver.BankServer

/**
 * The signed-in business user (bizuser, business customer BC770001) against the bank server
 * stand-in started in-process: the app's server settings point at it and the session carries the
 * user's token. The queued requests' NetworkService starts are run as a device runs them.
 */
class BusinessSession : AutoCloseable {
    val server: BankServer = BankServer.start(0)

    init {
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url())
        PreferenceStore.putString(RDCCheckDepositFragment.KEY_RDC_BASE_URL, server.url() + "rdc/")
        PreferenceStore.putString(Dependencies.KEY_MOBILE_CASH_BASE_URL, server.url() + "mobilecash/")
        val token = server.state.issueToken("bizuser")
        SessionManager.getDataStore().headerMap[Utils.getStringForId(R.string.authorization_token)] = token
        SessionManager.getInstance().sessionToken = token
        SessionManager.getInstance().authId = "BC770001"
        SessionManager.getInstance().setBmaCurrentUser(true)
    }

    /** The business customer's item of a list in the server's state (e.g. "users", "usr-2"). */
    fun customerItem(list: String, idField: String, id: String) = synchronized(server.state) {
        server.state.data.getAsJsonArray("businessCustomers")[0].asJsonObject.getAsJsonArray(list)
            .map { it.asJsonObject }.first { it.get(idField).asString == id }
    }

    /** Runs the main looper, and each service the app starts, until the condition holds (10 s). */
    fun idleUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
            if (started != null) {
                val type = Class.forName(started.component!!.className).asSubclass(Service::class.java)
                Robolectric.buildService(type, started).create().startCommand(0, 1)
            }
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    override fun close() {
        server.stop()
        SessionManager.getDataStore().headerMap.clear()
        SessionManager.getInstance().sessionToken = ""
        SessionManager.getInstance().authId = ""
        SessionManager.getInstance().setBmaCurrentUser(false)
        SessionManager.getInstance().saveTinAccounts(null)
        SessionManager.getInstance().saveTinAccountEntitlements(null)
        SessionManager.getInstance().savePaymentApprovals(null)
    }
}
