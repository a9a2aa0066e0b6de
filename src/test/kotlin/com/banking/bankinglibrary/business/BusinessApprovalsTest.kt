package com.banking.bankinglibrary.business

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.ApprovalDetailActivity
import com.banking.bankinglibrary.activities.ApprovalsActivity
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

/**
 * Approvals from the launcher: the business user opens Approvals from the server's menu, the
 * pending approvals are listed and the company's token enforcement asked for; a payment approved
 * on its detail screen and confirmed with the token's security code is approved on the server
 * and leaves the list, while a wrong code leaves it pending.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessApprovalsTest {

    /** From the menu to the security code screen of the ACH payment marked for approval. */
    private fun securityCodeForAch(session: BusinessSession): Pair<ApprovalsActivity, SecurityCodeActivity> {
        val list = session.openFromMore("Approvals", ApprovalsActivity::class.java)
        val rows = list.getApprovalsFragment()!!.requireView().findViewById<ListView>(R.id.approvals_list)
        assertTrue(session.idleUntil {
            rows.adapter.count == 3 && SessionManager.getDataStore().getDataContainer(TokenEnforcementDataContainer::class.java.name) != null
        })
        assertEquals("Payment ACH", rows.adapter.getItem(1))

        rows.performItemClick(null, 1, 1)
        val detail = session.open(list, ApprovalDetailActivity::class.java)
        detail.findViewById<View>(R.id.approval_detail_approve).performClick()
        shadowOf(list).receiveResult(detail.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        return list to session.open(list, SecurityCodeActivity::class.java)
    }

    @Test
    fun approvalConfirmedBySecurityCodeIsStoredOnTheServer() = BusinessSession().use { session ->
        val (list, securityCode) = securityCodeForAch(session)
        securityCode.findViewById<EditText>(R.id.enter_security_code).setText("246810")
        securityCode.findViewById<Button>(R.id.btn_vip_token_continue).performClick()
        assertTrue(session.idleUntil { securityCode.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(securityCode).resultCode)

        shadowOf(list).receiveResult(securityCode.intent, Activity.RESULT_OK, shadowOf(securityCode).resultIntent)
        val rows = list.getApprovalsFragment()!!.requireView().findViewById<ListView>(R.id.approvals_list)
        assertTrue(session.idleUntil { rows.adapter.count == 2 })
        assertEquals("APPROVED", session.customerItem("approvals", "approvalItemId", "p-2").get("status").asString)
        assertEquals(listOf("Payment WIRE", "User NEW_USER"), (0 until 2).map { rows.adapter.getItem(it) })
    }

    @Test
    fun wrongSecurityCodeLeavesTheApprovalPending() = BusinessSession().use { session ->
        val (_, securityCode) = securityCodeForAch(session)
        securityCode.findViewById<EditText>(R.id.enter_security_code).setText("111111")
        securityCode.findViewById<Button>(R.id.btn_vip_token_continue).performClick()
        assertTrue(session.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })

        assertEquals(Activity.RESULT_CANCELED, shadowOf(securityCode).resultCode)
        assertEquals("PENDING", session.customerItem("approvals", "approvalItemId", "p-2").get("status").asString)
    }
}
