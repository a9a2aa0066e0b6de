package com.banking.bankinglibrary.activities

import android.os.Looper
import android.widget.ListView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.services.NetworkService
import com.banking.bankinglibrary.utils.PreferenceStore
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * The pending approvals screen of a business user asks the server for the approvals
 * (PaymentApprovalsRequest through NetworkService), lists them by category, and a row opens its
 * detail screen.
 */
@RunWith(RobolectricTestRunner::class)
class ApprovalsListRequestTest {
    private val server = MockWebServer()

    @Before
    fun startServer() {
        server.start()
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString())
        SessionManager.getInstance().savePaymentApprovals(null)
        SessionManager.getInstance().authId = "bc-7"
    }

    @After
    fun stopServer() {
        server.shutdown()
        SessionManager.getInstance().savePaymentApprovals(null)
        SessionManager.getInstance().saveApprovalCount(null)
        SessionManager.getInstance().authId = ""
    }

    @Test
    fun approvalsScreenFetchesAndOpensTheApprovals() {
        server.enqueue(MockResponse().setBody(
            """{"oobApprovalTypes":["WIRE"],"approvals":[""" +
                """{"approvalItemId":"p-1","approvalType":"WIRE","category":"PAYMENT","description":"To: Acme\nAmount: 10.00"},""" +
                """{"approvalItemId":"u-1","approvalType":"NEW_USER","category":"USER"},""" +
                """{"approvalItemId":"x-1","approvalType":"OTHER","category":"REPORT"}]}"""))

        val activity = Robolectric.buildActivity(ApprovalsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(NetworkService::class.java.name, service.component!!.className)
        Robolectric.buildService(NetworkService::class.java, service).create().startCommand(0, 1)

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("GET", request.method)
        assertEquals("/v1/fis/0000/businessCustomers/bc-7/paymentApprovals", request.path)

        val list = activity.getApprovalsFragment()!!.requireView().findViewById<ListView>(R.id.approvals_list)
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter.count > 0) break
            Thread.sleep(50)
        }
        assertEquals(2, list.adapter.count)
        assertEquals("Payment WIRE", list.adapter.getItem(0))
        assertEquals("User NEW_USER", list.adapter.getItem(1))
        assertEquals("3", SessionManager.getInstance().businessApprovalCountDataContainer.approvalsTotalCount)

        list.performItemClick(null, 0, 0)
        val detail = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ApprovalDetailActivity::class.java.name, detail.intent.component!!.className)
        assertEquals(501, detail.requestCode)
        val payment = detail.intent.getParcelableExtra<approval.ApprovalItem>(activity.getString(R.string.target))!!
        assertEquals("p-1", payment.getApprovalItemId())
        assertFalse(payment.isMarkedForVIPOnly())
        assertTrue(activity.getApprovalsFragment()!!.requireView().findViewById<android.view.View>(R.id.approvals_empty).visibility != android.view.View.VISIBLE)
    }
}
