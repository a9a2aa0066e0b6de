package com.banking.bankinglibrary.business

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.MCWActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The cardless cash screen (opened from the messages) against the mobile cash service: with no
 * account enrolled it offers the eligible ones, enrols the chosen one, creates an order from it,
 * and a later visit lists that open order.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessMobileCashTest {

    @Test
    fun orderIsCreatedAndListed() = BusinessSession().use { session ->
        val screen = Robolectric.buildActivity(MCWActivity::class.java).setup().get()
        val accounts = screen.findViewById<ListView>(R.id.mobile_cash_accounts)
        assertTrue(session.idleUntil { accounts.adapter?.count == 1 })
        assertEquals("100200300", accounts.adapter.getItem(0))

        accounts.performItemClick(null, 0, 0)
        val request = screen.findViewById<View>(R.id.mobile_cash_request_code)
        assertTrue(session.idleUntil { request.visibility == View.VISIBLE })
        request.performClick()
        val order = screen.findViewById<TextView>(R.id.mobile_cash_order)
        assertTrue(session.idleUntil { order.text.startsWith("Order order-") })
        assertTrue(order.text.endsWith(": OPEN"))

        val again = Robolectric.buildActivity(MCWActivity::class.java).setup().get()
        val listed = again.findViewById<TextView>(R.id.mobile_cash_order)
        val message = again.findViewById<TextView>(R.id.mobile_cash_message)
        assertTrue(session.idleUntil { listed.text.toString() == order.text.toString() })
        assertTrue(session.idleUntil { message.text.toString() == "Cash from account 100200300" })
        assertTrue(again.findViewById<TextView>(R.id.mobile_cash_expires).text.startsWith("Code expires in 2"))
    }
}
