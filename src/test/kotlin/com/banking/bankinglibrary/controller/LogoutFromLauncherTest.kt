package com.banking.bankinglibrary.controller

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.activities.LoginActivity
import com.banking.bankinglibrary.components.EditTextMasking
import com.banking.bankinglibrary.model.datacontainer.MFADataContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import session.SessionManager
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * From the launcher against the bank's server stand-in: jdoe's Logout on the home page asks first;
 * Yes sends the logout, the server ends the session's token, and the app ends the session and
 * opens the login page, where jdoe signs in again. Back on the home page does not ask: it closes
 * the home page onto the login page under it.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutFromLauncherTest {
    private val start = AppStart(PrintStream(ByteArrayOutputStream()))

    @After
    fun stop() = start.stop()

    @Test
    fun logoutEndsTheSessionOnTheLoginPageAndTheUserSignsInAgain() {
        val home = home(start.signIn("jdoe", "secret1"), start.screens.last())
        val token = SessionManager.getInstance().sessionToken
        home.findViewById<View>(R.id.app_header_logout).performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to log out?", ask.findViewById<TextView>(android.R.id.message).text.toString())
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val loginIntent = AppStart.nextScreen(home)
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)
        assertTrue(home.isFinishing)
        assertNull(start.server.state.userForToken(token.removePrefix("Bearer ")))
        assertFalse(SessionManager.getInstance().isLoggedIn)
        assertEquals("", SessionManager.getInstance().sessionToken)
        assertEquals("", SessionManager.getInstance().userId)

        val login = AppStart.open<LoginActivity>(loginIntent, home)
        login.findViewById<EditTextMasking>(R.id.Edt_UserId).setUnmaskedText("jdoe")
        login.findViewById<EditText>(R.id.Edt_Password).setText("secret1")
        login.findViewById<View>(R.id.Btn_Login).performClick()
        home(AppStart.nextScreen(login), login)
    }

    @Test
    fun logoutDropsTheDataKeptForTheUser() {
        val home = home(start.signIn("jdoe", "secret1"), start.screens.last())
        val mfa = MFADataContainer::class.java.name
        assertNotNull(SessionManager.getInstance().getDataContainer(mfa))
        home.findViewById<View>(R.id.app_header_logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(LoginActivity::class.java.name, AppStart.nextScreen(home).component!!.className)
        assertNull(SessionManager.getInstance().getDataContainer(mfa))
    }

    /** Opens the home page over the screen below; it shows jdoe's accounts. */
    private fun home(intent: Intent, below: Activity): Activity {
        assertEquals(AccountDetailActivity::class.java.name, intent.component!!.className)
        val home = AppStart.open<Activity>(intent, below)
        assertTrue(AppStart.idleUntil { AppStart.texts(home.window.decorView).contains("Everyday Checking") })
        return home
    }
}
