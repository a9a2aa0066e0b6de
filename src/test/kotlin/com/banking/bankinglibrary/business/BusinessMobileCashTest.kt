package com.banking.bankinglibrary.business

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.banking.bankinglibrary.AppStart.idleUntil
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.MCWActivity
import com.banking.bankinglibrary.activities.MessagesActivity
import com.banking.bankinglibrary.activities.fragment.MessagesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Cardless cash from the launcher: the business user, whose settings turn mobile cash on and
 * announce it, opens the message centre from the home page's toolbar and its Cardless cash entry
 * (the only way in); with no account enrolled the screen offers the eligible ones, enrols the
 * chosen one and creates an order from it, which the mobile cash service then lists as open.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessMobileCashTest {

    @Before
    fun resetMessageCentre() {
        // The message centre's handler is static: a message centre another test left open holds it.
        MessagesFragment.messageHandler = null
    }

    @Test
    fun orderIsCreatedAndListed() = BusinessSession().use { session ->
        session.home.onActionBarItemClicked(R.id.app_header_notification)
        val messages = session.open(session.home, MessagesActivity::class.java)
        session.tap(messages, "Cardless cash")
        val screen = session.open(messages, MCWActivity::class.java)

        val accounts = screen.findViewById<ListView>(R.id.mobile_cash_accounts)
        assertTrue(idleUntil { accounts.adapter?.count == 1 })
        assertEquals("100200300", accounts.adapter.getItem(0))
        accounts.performItemClick(null, 0, 0)
        val request = screen.findViewById<View>(R.id.mobile_cash_request_code)
        assertTrue(idleUntil { request.visibility == View.VISIBLE })
        assertEquals("Cash from account 100200300", screen.findViewById<TextView>(R.id.mobile_cash_message).text.toString())

        request.performClick()
        val order = screen.findViewById<TextView>(R.id.mobile_cash_order)
        assertTrue(idleUntil { order.text.startsWith("Order order-") })
        assertTrue(order.text.endsWith(": OPEN"))
        assertTrue(screen.findViewById<TextView>(R.id.mobile_cash_expires).text.startsWith("Code expires in 29 min"))
        val listed = synchronized(session.server.state) {
            session.server.state.section("mobileCash").getAsJsonObject("users").getAsJsonObject("bizuser").getAsJsonArray("orders")
        }
        assertEquals(order.text.toString(), "Order ${listed.last().asJsonObject["id"].asString}: ${listed.last().asJsonObject["orderStatus"].asString}")
    }
}
