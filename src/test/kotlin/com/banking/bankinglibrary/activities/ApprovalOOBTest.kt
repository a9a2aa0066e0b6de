/*
 * Walks from the approvals list through the detail screen's Approve button into
 * ApprovalOOBActivity, with a MockWebServer acting as the gateway. Setup points the stored base
 * URL at the mock server, sets an auth id and saves one WIRE payment approval in the session;
 * teardown clears both. The confirmation screen does not call the network itself. It starts
 * NetworkService, and runQueuedRequest runs that service by hand once the test has enqueued the
 * reply. An empty destinations list ends the screen with success false and OOB_NO_DESTINATIONS.
 */
package com.banking.bankinglibrary.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ListView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.BusinessPaymentApprovalsDataContainer
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.p2p.P2POOBErrorNotificationEnum
import com.banking.bankinglibrary.services.NetworkService
import com.banking.bankinglibrary.utils.PreferenceStore
import com.google.gson.Gson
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

/**
 * A payment approved on its detail screen is confirmed out of band (ApprovalOOBActivity); when the
 * customer has no number to be reached at, the confirmation ends unconfirmed. The confirmation
 * itself runs from the launcher in BusinessApprovalsTest.
 */
@RunWith(RobolectricTestRunner::class)
class ApprovalOOBTest {
    private val server = MockWebServer()

    @Before
    fun startServer() {
        server.start()
        // This must be set before any screen is built, so that the queued request goes to the mock
        // server.
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString())
        SessionManager.getInstance().authId = "bc-7"
        // The approval's type is listed in oobApprovalTypes, so approving p-1 leads to the
        // confirmation screen, as approveFirstPayment asserts.
        saveApprovals("""{"oobApprovalTypes":["WIRE"],"approvals":[{"approvalItemId":"p-1","approvalType":"WIRE","category":"PAYMENT"}]}""")
    }

    /** The approvals reply the list shows, as PaymentApprovalsParser keeps it. */
    private fun saveApprovals(json: String) {
        val approvals = Gson().fromJson(json, BusinessPaymentApprovalsDataContainer::class.java)
        // Gson only fills in the fields, so setOOBActions is called by hand before the container
        // is saved.
        approvals.setOOBActions()
        SessionManager.getInstance().savePaymentApprovals(approvals)
    }

    @After
    fun stopServer() {
        server.shutdown()
        // Resetting the session's approvals and auth id means the next test does not inherit them.
        SessionManager.getInstance().savePaymentApprovals(null)
        SessionManager.getInstance().authId = ""
    }

    /** Runs the request the screen queued, as the system would start NetworkService. */
    private fun runQueuedRequest() {
        // Idling the main looper first lets the screen run the startService call it posted.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedService hands out the earliest service start not yet taken, and it must be
        // NetworkService.
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(NetworkService::class.java.name, service.component!!.className)
        // The service is built from the captured intent and created, then given one start command
        // with flags 0 and start id 1.
        Robolectric.buildService(NetworkService::class.java, service).create().startCommand(0, 1)
    }

    /**
     * Polls up to 100 times, idling the main looper and sleeping 50 ms between tries, which is
     * about 5 seconds at most. On timeout it returns quietly, so the caller must assert the
     * condition itself.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** From the list to the detail screen's Approve, back to the list, which opens the confirmation. */
    private fun approveFirstPayment(list: ApprovalsActivity): Intent {
        // Clicking row 0 of the list opens the detail screen for a result.
        list.getApprovalsFragment()!!.requireView().findViewById<ListView>(R.id.approvals_list).performItemClick(null, 0, 0)
        val detailStart = shadowOf(list).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(ApprovalDetailActivity::class.java, detailStart.intent).setup().get()
        detail.findViewById<android.view.View>(R.id.approval_detail_approve).performClick()
        assertTrue(detail.isFinishing)
        // Hands the finished detail screen's result code and intent back to the list. The list
        // reacts by starting the confirmation for a result.
        shadowOf(list).receiveResult(detailStart.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)

        val confirmation = shadowOf(list).nextStartedActivityForResult
        // The confirmation uses request code 2 and carries p-1 under the key named by the string
        // resource.
        assertEquals(2, confirmation.requestCode)
        assertEquals(ApprovalOOBActivity::class.java.name, confirmation.intent.component!!.className)
        assertEquals("p-1", confirmation.intent.getStringExtra(list.getString(R.string.approval_oob_trnx_id_key)))
        return confirmation.intent
    }

    @Test
    fun confirmationWithoutNumbersEndsUnconfirmed() {
        val list = Robolectric.buildActivity(ApprovalsActivity::class.java).setup().get()
        val confirmationIntent = approveFirstPayment(list)

        // The reply must be queued before the request runs. An empty destinations list leaves
        // nowhere to confirm at.
        server.enqueue(MockResponse().setBody("""{"destinations":[]}"""))
        val oob = Robolectric.buildActivity(ApprovalOOBActivity::class.java, confirmationIntent).setup().get()
        runQueuedRequest()
        // idleUntil does not fail on timeout, so the next line asserts the finish.
        idleUntil { oob.isFinishing }
        assertTrue(oob.isFinishing)
        val result = shadowOf(oob).resultIntent
        // The default is true, so a missing extra also fails this check.
        assertFalse(result.getBooleanExtra("oob_success_key", true))
        assertEquals(P2POOBErrorNotificationEnum.OOB_NO_DESTINATIONS, result.getSerializableExtra("oob_error_type_key"))
    }
}
