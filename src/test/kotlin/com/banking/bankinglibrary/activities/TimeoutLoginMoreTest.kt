/*
 * Drives one path from the home page back to the login page and on to a public link. The home page
 * gets a single touch, and then the main looper's clock moves ten minutes. The test opens the
 * login screen that was started, dismisses its one dialog, opens More, checks the list of links
 * and taps the first one. Each screen is opened from the intent the screen before it started, so
 * the steps must run in this order.
 */
package com.banking.bankinglibrary.activities

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/**
 * From the launcher (jdoe): ten minutes without a touch on the home page end the session on the
 * login page, whose More lists the institution's public links; a tapped one opens its address.
 */
@RunWith(RobolectricTestRunner::class)
class TimeoutLoginMoreTest {
    /**
     * Output goes to an in-memory stream, so nothing is printed; tearDown stops this instance
     * after each test.
     */
    private val start = AppStart(PrintStream(ByteArrayOutputStream()))

    @After
    fun tearDown() = start.stop()

    @Test
    fun afterATimeoutTheLoginPagesMoreOpensAPublicLink() {
        val home = start.home("jdoe", "secret1")
        // A touch down is dispatched before the clock moves, so the ten minutes are counted from a
        // user interaction.
        home.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // idleFor runs every task due within the ten minutes, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        val login = AppStart.open<LoginActivity>(AppStart.nextScreen(home), home)
        // button1 is the dialog's positive button; single() fails the test unless exactly one
        // dialog is on the login screen.
        AppStart.dialogsOn(login).single().findViewById<View>(android.R.id.button1).performClick()

        login.findViewById<View>(R.id.more_link).performClick()
        val more = AppStart.open<MoreOptionsActivity>(AppStart.nextScreen(login), login)
        val links = more.findViewById<ListView>(R.id.list_view)
        // The order matters: index 0 is Contact us, which the item click below taps.
        assertEquals(listOf("Contact us", "Privacy policy"), AppStart.texts(links))
        shadowOf(links).performItemClick(0)
        // nextStartedActivity hands back and removes the oldest intent the activity started, here
        // the one the item click started.
        val browser = shadowOf(more).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.bank.example/contact", browser.dataString)
    }
}
