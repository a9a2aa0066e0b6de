package com.banking.bankinglibrary.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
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
import org.robolectric.shadows.ShadowActivity
import session.SessionManager
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Approving a payment on its detail screen has the approval confirmed out of band: the approvals
 * list opens ApprovalOOBActivity for it, which lists the customer's numbers, has the chosen one
 * reached and waits there (P2POOBPollingActivity) until the server reports the answer; the
 * confirmed transaction comes back to the list, which approves the payment with it and asks for the
 * approvals again. An approval confirmed by token only asks for the
 * security code instead (SecurityCodeActivity), whose VIP token the approval is sent with.
 */
@RunWith(RobolectricTestRunner::class)
class ApprovalOOBTest {
    private val server = MockWebServer()

    @Before
    fun startServer() {
        server.start()
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString())
        SessionManager.getInstance().authId = "bc-7"
        saveApprovals("""{"oobApprovalTypes":["WIRE"],"approvals":[{"approvalItemId":"p-1","approvalType":"WIRE","category":"PAYMENT"}]}""")
    }

    /** The approvals reply the list shows, as PaymentApprovalsParser keeps it. */
    private fun saveApprovals(json: String) {
        val approvals = Gson().fromJson(json, BusinessPaymentApprovalsDataContainer::class.java)
        approvals.setOOBActions()
        SessionManager.getInstance().savePaymentApprovals(approvals)
    }

    @After
    fun stopServer() {
        server.shutdown()
        SessionManager.getInstance().savePaymentApprovals(null)
        SessionManager.getInstance().authId = ""
    }

    /** Runs the request the screen queued, as the system would start NetworkService. */
    private fun runQueuedRequest() {
        shadowOf(Looper.getMainLooper()).idle()
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(NetworkService::class.java.name, service.component!!.className)
        Robolectric.buildService(NetworkService::class.java, service).create().startCommand(0, 1)
    }

    private fun idleUntil(done: () -> Boolean) {
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** From the list to the detail screen's Approve, back to the list, which opens the confirmation. */
    private fun approveFirstPayment(list: ApprovalsActivity): Intent {
        val confirmation = approveFirst(list)
        assertEquals(ApprovalOOBActivity::class.java.name, confirmation.intent.component!!.className)
        assertEquals("p-1", confirmation.intent.getStringExtra(list.getString(R.string.approval_oob_trnx_id_key)))
        return confirmation.intent
    }

    private fun approveFirst(list: ApprovalsActivity): ShadowActivity.IntentForResult {
        list.getApprovalsFragment()!!.requireView().findViewById<ListView>(R.id.approvals_list).performItemClick(null, 0, 0)
        val detailStart = shadowOf(list).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(ApprovalDetailActivity::class.java, detailStart.intent).setup().get()
        detail.findViewById<android.view.View>(R.id.approval_detail_approve).performClick()
        assertTrue(detail.isFinishing)
        shadowOf(list).receiveResult(detailStart.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)

        val confirmation = shadowOf(list).nextStartedActivityForResult
        assertEquals(2, confirmation.requestCode)
        return confirmation
    }

    @Test
    fun approvedPaymentIsConfirmedOutOfBand() {
        val list = Robolectric.buildActivity(ApprovalsActivity::class.java).setup().get()
        val confirmationIntent = approveFirstPayment(list)

        server.enqueue(MockResponse().setBody(
            """{"destinations":[{"contactInfo":"(***) ***-1234","protocol":"VOICE","iDType":"dest-9","countryCode":"1"}]}"""))
        val oob = Robolectric.buildActivity(ApprovalOOBActivity::class.java, confirmationIntent).setup().get()
        assertEquals("Approve Payment", oob.resolveTitle(null))
        runQueuedRequest()
        assertEquals("/v1/fis/0000/businessCustomers/bc-7/oobDestinations", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        val rows = oob.findViewById<LinearLayout>(R.id.number_row_layout)
        idleUntil { rows.childCount > 0 }
        assertEquals(1, rows.childCount)

        server.enqueue(MockResponse().setBody("{}"))
        rows.getChildAt(0).performClick()
        runQueuedRequest()
        val highRisk = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v1/fis/0000/businessCustomers/bc-7/oobHighRisk", highRisk.path)
        val body = highRisk.body.readUtf8()
        assertTrue(body, body.contains("\"trnxId\":\"p-1\"") && body.contains("\"contactId\":\"dest-9\""))
        idleUntil { oob.isFinishing }
        val pollingStart = shadowOf(oob).nextStartedActivity
        assertEquals(P2POOBPollingActivity::class.java.name, pollingStart.component!!.className)
        assertEquals("(***) ***-1234", pollingStart.getStringExtra("oob_phone_number_key"))

        server.enqueue(MockResponse().setBody("""{"status":"PENDING"}"""))
        server.enqueue(MockResponse().setBody("""{"status":"ACCEPTED"}"""))
        val polling = Robolectric.buildActivity(P2POOBPollingActivity::class.java, pollingStart).setup().get()
        for (attempt in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            if (polling.isFinishing) break
            Thread.sleep(20)
        }
        assertEquals("/v1/fis/0000/businessCustomers/bc-7/oobHighRisk/p-1", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        assertEquals(4, server.requestCount)
        server.takeRequest(10, TimeUnit.SECONDS)
        assertTrue(polling.isFinishing)
        val result = shadowOf(polling).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(polling).resultCode)
        assertTrue(result.getBooleanExtra("oob_success_key", false))

        server.enqueue(MockResponse().setBody("""{"isSuccess":true}"""))
        server.enqueue(MockResponse().setBody("""{"oobApprovalTypes":["WIRE"],"approvals":[]}"""))
        shadowOf(list).receiveResult(confirmationIntent, Activity.RESULT_OK, result)
        runQueuedRequest()
        val approve = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST /v1/fis/0000/businessCustomers/bc-7/paymentApprovals/p-1", approve.method + " " + approve.path)
        val approveBody = approve.body.readUtf8()
        assertTrue(approveBody, approveBody.contains("\"action\":\"APPROVE\"") && approveBody.contains("\"trnxId\":\"p-1\""))
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null }
        runQueuedRequest()
        assertEquals("/v1/fis/0000/businessCustomers/bc-7/paymentApprovals", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        val rowsLeft = list.getApprovalsFragment()!!.requireView().findViewById<ListView>(R.id.approvals_list)
        idleUntil { rowsLeft.adapter.count == 0 }
        assertEquals(0, rowsLeft.adapter.count)
    }

    @Test
    fun confirmationWithoutNumbersEndsUnconfirmed() {
        val list = Robolectric.buildActivity(ApprovalsActivity::class.java).setup().get()
        val confirmationIntent = approveFirstPayment(list)

        server.enqueue(MockResponse().setBody("""{"destinations":[]}"""))
        val oob = Robolectric.buildActivity(ApprovalOOBActivity::class.java, confirmationIntent).setup().get()
        runQueuedRequest()
        idleUntil { oob.isFinishing }
        assertTrue(oob.isFinishing)
        val result = shadowOf(oob).resultIntent
        assertFalse(result.getBooleanExtra("oob_success_key", true))
        assertEquals(P2POOBErrorNotificationEnum.OOB_NO_DESTINATIONS, result.getSerializableExtra("oob_error_type_key"))
    }

    @Test
    fun tokenOnlyApprovalAsksForTheSecurityCode() {
        saveApprovals("""{"oobApprovalTypes":["WIRE"],"approvals":[{"approvalItemId":"t-4","approvalType":"ACH","category":"TEMPLATE"}]}""")
        val list = Robolectric.buildActivity(ApprovalsActivity::class.java).setup().get()
        val confirmation = approveFirst(list)
        assertEquals(SecurityCodeActivity::class.java.name, confirmation.intent.component!!.className)

        val securityCode = Robolectric.buildActivity(SecurityCodeActivity::class.java, confirmation.intent).setup().get()
        val code = securityCode.findViewById<EditText>(R.id.enter_security_code)
        val continueButton = securityCode.findViewById<Button>(R.id.btn_vip_token_continue)
        code.setText("12345")
        assertFalse(continueButton.isEnabled)
        code.setText("123456")
        assertTrue(continueButton.isEnabled)

        server.enqueue(MockResponse().setBody(
            "<Success><MfaStatus>ACCEPTED</MfaStatus><ShortLivedMfaToken>vip-55</ShortLivedMfaToken></Success>"))
        continueButton.performClick()
        runQueuedRequest()
        val verify = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v1/fis/0000/otp/verifications", verify.path)
        val body = verify.body.readUtf8()
        assertTrue(body, body.contains("\"authId\":\"bc-7\"") && body.contains("\"oneTimePasscode\":\"123456\""))
        idleUntil { securityCode.isFinishing }
        assertTrue(securityCode.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(securityCode).resultCode)

        shadowOf(list).receiveResult(confirmation.intent, Activity.RESULT_OK, shadowOf(securityCode).resultIntent)
        server.enqueue(MockResponse().setBody("""{"isSuccess":true}"""))
        runQueuedRequest()
        val approve = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v1/fis/0000/businessCustomers/bc-7/paymentApprovals/t-4", approve.path)
        assertTrue(approve.body.readUtf8().contains("\"vipToken\":\"vip-55\""))
    }
}
