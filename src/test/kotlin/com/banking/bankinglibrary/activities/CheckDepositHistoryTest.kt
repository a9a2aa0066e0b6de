package com.banking.bankinglibrary.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccountsDataContainer
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.services.NetworkService
import com.banking.bankinglibrary.utils.PreferenceStore
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.SessionManager
import java.util.concurrent.TimeUnit

/**
 * The deposit flow opened on its history shows the tabbed check deposit screen, whose history tab
 * asks the gateway for the remote deposits (RDCGetRemoteDepositsRequest through NetworkService)
 * and lists them.
 */
@RunWith(RobolectricTestRunner::class)
class CheckDepositHistoryTest {
    private val server = MockWebServer()

    @Before
    fun startServer() {
        server.start()
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString())
        SessionManager.getInstance().saveTinAccounts(TINAccountsDataContainer(emptyList()))
    }

    @After
    fun stopServer() {
        server.shutdown()
        SessionManager.getInstance().saveTinAccounts(null)
        SessionManager.getInstance().saveRemoteDeposit(null)
    }

    @Test
    fun historyTabListsTheRemoteDeposits() {
        server.enqueue(MockResponse().setBody(
            """{"accounts":[{"name":"Checking","number":"1234567","balance":50.0}],""" +
                """"deposits":[{"id":7,"status":"Accepted","submitted":"12/01/2026","amount":125.5,"items":1}]}"""))

        val start = Robolectric.buildActivity(RDCGetStartedActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RDCGetStartedActivity::class.java).putExtra("KEY_SHOW_HISTORY", true))
            .setup().get()
        val tabs = shadowOf(start).nextStartedActivity
        assertEquals(DepositCheckActivity::class.java.name, tabs.component!!.className)
        val deposit = Robolectric.buildActivity(DepositCheckActivity::class.java, tabs).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(NetworkService::class.java.name, service.component!!.className)
        Robolectric.buildService(NetworkService::class.java, service).create().startCommand(0, 1)
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("GET", request.method)
        assertEquals("/v1/rdc/remoteDeposits", request.path)

        val list = deposit.findViewById<ListView>(R.id.rdc_check_history_list)
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter != null) break
            Thread.sleep(50)
        }
        assertEquals(1, list.adapter.count)
        assertEquals("12/01/2026  $125.50  Accepted", list.adapter.getItem(0))
        assertEquals(View.GONE, deposit.findViewById<TextView>(R.id.rdc_check_history_empty).visibility)
    }
}
