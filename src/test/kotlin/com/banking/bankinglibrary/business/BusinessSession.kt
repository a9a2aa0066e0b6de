package com.banking.bankinglibrary.business

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.AppStart.idleUntil
import com.banking.bankinglibrary.AppStart.textView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import session.SessionManager
import stubs.bankserver.BankServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * The business user (bizuser, business customer BC770001) signed in from the launcher: AppStart
 * starts the bank server stand-in in-process, the app from its launcher intent, and the user signs
 * in on the login form and reaches the home page with the server's menu. The services the screens
 * start are run as a device runs them, and each screen opens over the one below in a device's order.
 */
class BusinessSession : AutoCloseable {
    private val start = AppStart(PrintStream(ByteArrayOutputStream()))
    val home: AccountDetailActivity
    val server: BankServer

    init {
        val next = start.signIn("bizuser", "secret3")
        assertEquals(AccountDetailActivity::class.java.name, next.component!!.className)
        home = AppStart.open(next, start.screens.last())
        server = start.server
        val bottom = home.findViewById<BottomNavigationView>(R.id.bottom_nav_include)
        assertTrue(idleUntil { bottom.menu.size() > 0 && bottom.menu.getItem(bottom.menu.size() - 1).title == "More" })
    }

    /** Opens the item of the server's More group as a user does: the bottom bar's More, then the item's row. */
    fun <T : Activity> openFromMore(label: String, screen: Class<T>): T = screen.cast(AppStart.openFromMore(home, label))

    /** Taps the row that shows [label] once the screen is laid out (a list's rows take taps then). */
    fun tap(on: Activity, label: String) {
        val root = on.window.decorView
        assertTrue(idleUntil { textView(root, label) != null && !root.isLayoutRequested })
        var row: View = textView(root, label)!!
        while (!row.isClickable && row.parent !is AdapterView<*>) row = row.parent as View
        val list = row.parent as? AdapterView<*>
        if (list != null) list.performItemClick(row, list.getPositionForView(row), 0) else row.performClick()
    }

    /** The screen that [from] starts next, opened over it in a device's order. */
    fun <T : Activity> open(from: Activity, screen: Class<T>): T {
        val next = AppStart.nextScreen(from)
        assertEquals(screen.name, next.component!!.className)
        return AppStart.open(next, from)
    }

    /** The business customer's item of a list in the server's state (e.g. "users", "usr-2"). */
    fun customerItem(list: String, idField: String, id: String) = synchronized(server.state) {
        server.state.data.getAsJsonArray("businessCustomers")[0].asJsonObject.getAsJsonArray(list)
            .map { it.asJsonObject }.first { it.get(idField).asString == id }
    }

    override fun close() {
        start.stop()
        SessionManager.getDataStore().headerMap.clear()
        SessionManager.getInstance().sessionToken = ""
        SessionManager.getInstance().authId = ""
        SessionManager.getInstance().setBmaCurrentUser(false)
        SessionManager.getInstance().saveTinAccounts(null)
        SessionManager.getInstance().saveTinAccountEntitlements(null)
        SessionManager.getInstance().savePaymentApprovals(null)
    }
}
