package com.banking.bankinglibrary.business

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import app.config.ConfigLookup
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.activities.LandingPageActivity
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.navigation.NavigationManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import session.SessionManager
import stubs.bankserver.BankServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * The business user (bizuser, business customer BC770001) signed in from the launcher: AppStart
 * starts the bank server stand-in in-process, the app from its launcher intent, and the user signs
 * in on the login form and reaches the home page with the server's menu. The services the screens
 * start are run as a device runs them.
 */
class BusinessSession : AutoCloseable {
    private val start = AppStart(PrintStream(ByteArrayOutputStream()))
    val home: AccountDetailActivity
    val server: BankServer

    init {
        val next = start.signIn("bizuser", "secret3")
        assertEquals(AccountDetailActivity::class.java.name, next.component!!.className)
        home = Robolectric.buildActivity(AccountDetailActivity::class.java, next).setup().get()
        server = start.server
        val bottom = home.findViewById<BottomNavigationView>(R.id.bottom_nav_include)
        assertTrue(idleUntil { bottom.menu.size() > 0 && bottom.menu.getItem(bottom.menu.size() - 1).title == "More" })
    }

    /** Opens the item of the server's More group as a user does: the bottom bar's More, then the item's row. */
    fun <T : Activity> openFromMore(label: String, screen: Class<T>): T {
        val bottom = home.findViewById<BottomNavigationView>(R.id.bottom_nav_include)
        bottom.selectedItemId = bottom.menu.getItem(bottom.menu.size() - 1).itemId
        val landing = open(home, LandingPageActivity::class.java)
        tap(landing, label)
        return open(landing, screen)
    }

    /** Taps the row that shows [label] once the screen is laid out (a list's rows take taps then). */
    fun tap(on: Activity, label: String) {
        val root = on.window.decorView
        assertTrue(idleUntil { textView(root, label) != null && !root.isLayoutRequested })
        var row: View = textView(root, label)!!
        while (!row.isClickable && row.parent !is AdapterView<*>) row = row.parent as View
        val list = row.parent as? AdapterView<*>
        if (list != null) list.performItemClick(row, list.getPositionForView(row), 0) else row.performClick()
    }

    /** The screen that [from] starts next, created as the system would (past a permission request the system shows over it). */
    fun <T : Activity> open(from: Activity, screen: Class<T>): T {
        var next = AppStart.nextScreen(from)
        while (next.component == null) next = AppStart.nextScreen(from)
        assertEquals(screen.name, next.component!!.className)
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    /** The business customer's item of a list in the server's state (e.g. "users", "usr-2"). */
    fun customerItem(list: String, idField: String, id: String) = synchronized(server.state) {
        server.state.data.getAsJsonArray("businessCustomers")[0].asJsonObject.getAsJsonArray(list)
            .map { it.asJsonObject }.first { it.get(idField).asString == id }
    }

    /** Runs the main looper, and each service the app starts, until the condition holds (10 s). */
    fun idleUntil(condition: () -> Boolean): Boolean = AppStart.idleUntil(condition)

    override fun close() {
        server.stop()
        // The bottom bar's selection is static: the next session's home page starts unselected.
        IFSActivityController.selectedBottomNavId = 0
        NavigationManager.reset()
        ConfigLookup.clear()
        SessionManager.getDataStore().headerMap.clear()
        SessionManager.getInstance().sessionToken = ""
        SessionManager.getInstance().authId = ""
        SessionManager.getInstance().setBmaCurrentUser(false)
        SessionManager.getInstance().saveTinAccounts(null)
        SessionManager.getInstance().saveTinAccountEntitlements(null)
        SessionManager.getInstance().savePaymentApprovals(null)
    }

    companion object {
        /** The shown text view with exactly this text, under [view]. */
        fun textView(view: View, text: String): View? {
            if (view is TextView && view.isShown && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) textView(view.getChildAt(i), text)?.let { return it }
            return null
        }
    }
}
