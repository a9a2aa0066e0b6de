package com.banking.bankinglibrary.business

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.AppStart.idleUntil
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.ApprovalDetailActivity
import com.banking.bankinglibrary.activities.ApprovalOOBActivity
import com.banking.bankinglibrary.activities.ApprovalsActivity
import com.banking.bankinglibrary.activities.P2POOBPollingActivity
import com.banking.bankinglibrary.activities.SecurityCodeActivity
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.TokenEnforcementDataContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.SessionManager
import java.time.Duration

/**
 * Approvals from the launcher: the business user opens Approvals from the server's menu, the
 * pending approvals are listed and the company's token enforcement asked for; a payment approved
 * on its detail screen is confirmed with the token's security code (a wrong code leaves it
 * pending), or, for a type the customer confirms out of band (WIRE), by phone; the approved
 * payment is approved on the server and leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessApprovalsTest {

    /** From the menu to the confirmation that approving the list's row opens. */
    private fun <T : Activity> approve(session: BusinessSession, row: Int, confirmation: Class<T>): Pair<ApprovalsActivity, T> {
        val list = session.openFromMore("Approvals", ApprovalsActivity::class.java)
        val rows = rows(list)
        assertTrue(idleUntil {
            rows.adapter.count == 3 && SessionManager.getDataStore().getDataContainer(TokenEnforcementDataContainer::class.java.name) != null
        })
        assertEquals(listOf("Payment WIRE", "Payment ACH", "User NEW_USER"), (0 until 3).map { rows.adapter.getItem(it) })

        rows.performItemClick(null, row, row.toLong())
        val detail = session.open(list, ApprovalDetailActivity::class.java)
        detail.findViewById<View>(R.id.approval_detail_approve).performClick()
        AppStart.back(detail, list, detail.intent)
        return list to session.open(list, confirmation)
    }

    private fun rows(list: ApprovalsActivity) = list.getApprovalsFragment()!!.requireView().findViewById<ListView>(R.id.approvals_list)

    private fun status(session: BusinessSession, id: String) = session.customerItem("approvals", "approvalItemId", id).get("status").asString

    @Test
    fun approvalConfirmedBySecurityCodeIsStoredOnTheServer() = BusinessSession().use { session ->
        val (list, securityCode) = approve(session, 1, SecurityCodeActivity::class.java)
        securityCode.findViewById<EditText>(R.id.enter_security_code).setText("246810")
        securityCode.findViewById<Button>(R.id.btn_vip_token_continue).performClick()
        assertTrue(idleUntil { securityCode.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(securityCode).resultCode)

        AppStart.back(securityCode, list, securityCode.intent)
        assertTrue(idleUntil { rows(list).adapter.count == 2 })
        assertEquals("APPROVED", status(session, "p-2"))
        assertEquals(listOf("Payment WIRE", "User NEW_USER"), (0 until 2).map { rows(list).adapter.getItem(it) })
    }

    @Test
    fun wrongSecurityCodeLeavesTheApprovalPending() = BusinessSession().use { session ->
        val (_, securityCode) = approve(session, 1, SecurityCodeActivity::class.java)
        securityCode.findViewById<EditText>(R.id.enter_security_code).setText("111111")
        securityCode.findViewById<Button>(R.id.btn_vip_token_continue).performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })

        assertEquals(Activity.RESULT_CANCELED, shadowOf(securityCode).resultCode)
        assertEquals("PENDING", status(session, "p-2"))
    }

    @Test
    fun wireApprovalIsConfirmedByPhone() = BusinessSession().use { session ->
        val (list, oob) = approve(session, 0, ApprovalOOBActivity::class.java)
        val numbers = oob.findViewById<LinearLayout>(R.id.number_row_layout)
        assertTrue(idleUntil { numbers.childCount == 1 })
        numbers.getChildAt(0).performClick()

        // The polling screen asks every 3 s; the server counts the call answered on its second poll.
        val polling = session.open(oob, P2POOBPollingActivity::class.java)
        assertTrue(idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); polling.isFinishing })
        // The confirmation by phone finished when the polling began: the result goes to the list.
        AppStart.back(polling, list, oob.intent)
        assertTrue(idleUntil { rows(list).adapter.count == 2 })
        assertEquals("APPROVED", status(session, "p-1"))
    }
}
