package com.banking.bankinglibrary.activities

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.banking.bankinglibrary.R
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
 * The check deposit screen of a business user whose session holds no TIN accounts asks the
 * server for them (TINAccountsRequest through NetworkService), then for the entitlements on them
 * (TINAccountEntitlementsRequest), and lists the onboarded ones.
 */
@RunWith(RobolectricTestRunner::class)
class RDCTinAccountsRequestTest {
    private val server = MockWebServer()

    @Before
    fun startServer() {
        server.start()
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString())
        SessionManager.getInstance().saveTinAccounts(null)
        SessionManager.getInstance().saveTinAccountEntitlements(null)
        SessionManager.getInstance().authId = "bc-7"
    }

    @After
    fun stopServer() {
        server.shutdown()
        SessionManager.getInstance().saveTinAccounts(null)
        SessionManager.getInstance().saveTinAccountEntitlements(null)
        SessionManager.getInstance().authId = ""
    }

    @Test
    fun depositScreenFetchesTheTinAccounts() {
        server.enqueue(MockResponse().setBody(
            """{"accounts":[{"productUserGuid":"user-1","locationName":"Main Street","isOnBoarded":true},""" +
                """{"productUserGuid":"user-2","locationName":"Closed Branch","isOnBoarded":false}]}"""))

        val activity = Robolectric.buildActivity(RDCGetStartedActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(NetworkService::class.java.name, service.component!!.className)
        Robolectric.buildService(NetworkService::class.java, service).create().startCommand(0, 1)

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("GET", request.method)
        assertEquals("/v1/fis/0000/businessCustomers/bc-7/tinAccounts", request.path)

        // Then the entitlements on them are asked for, before the list shows.
        server.enqueue(MockResponse().setBody("""{"entitlements":[]}"""))
        var next: android.content.Intent? = null
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
            if (next != null) break
            Thread.sleep(50)
        }
        Robolectric.buildService(NetworkService::class.java, next).create().startCommand(0, 1)
        assertEquals("/v1/fis/0000/businessCustomers/bc-7/tinAccountEntitlements", server.takeRequest(10, TimeUnit.SECONDS)!!.path)

        val selection = activity.supportFragmentManager.findFragmentById(R.id.fragment_rdcgetstarted)!!
        val list = selection.requireView().findViewById<RecyclerView>(R.id.tin_recycler_view)
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter != null) break
            Thread.sleep(50)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(1, list.adapter!!.itemCount)
        val name = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tin_account_name)
        assertEquals("Main Street", name.text.toString())
    }
}
