/*
 * Signs in three kinds of user and checks where each one lands: straight on the home page, on the
 * home page after the code options and code entry, or back on the login page after exiting the
 * options or timing out on the help screen. The code screens are built with Compose. The helpers
 * read their semantics trees, wait until something clickable exists and call click or set-text
 * actions directly. After each click, the looper runs for 200 ms. home checks the intent's target,
 * then waits for both the account name and More.
 */
package com.banking.bankinglibrary.activities.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.AppStart.nextScreen
import com.banking.bankinglibrary.AppStart.texts
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.activities.LoginActivity
import com.banking.bankinglibrary.activities.SettingsActivity
import auth.AuthStateStore
import com.banking.bankinglibrary.mfa.MFAHelpController
import com.banking.bankinglibrary.mfa.MFAOptionsController
import com.banking.bankinglibrary.mfa.MFAVerifyOTPController
import com.banking.bankinglibrary.utils.PreferenceKeys
import com.banking.bankinglibrary.utils.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import session.SessionManager
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/**
 * From the launcher against the bank's server stand-in: a seeded user signs in on the login form
 * the institution's configuration labels and reaches the home page with the user's accounts, the
 * server's menu in the bottom bar and its actions in the toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class LoginToHomeTest {
    /**
     * Output goes to an in-memory stream; stop() ends this instance after each test.
     */
    private val start = AppStart(PrintStream(ByteArrayOutputStream()))

    @After
    fun stop() = start.stop()

    private fun home(intent: Intent, below: Activity, account: String): Activity {
        assertEquals(AccountDetailActivity::class.java.name, intent.component!!.className)
        val home = AppStart.open<Activity>(intent, below)
        // Waits for both the account and More, since the accounts and the menu may arrive
        // separately.
        AppStart.idleUntil { texts(home.window.decorView).containsAll(listOf(account, "More")) }
        return home
    }

    @Test
    fun userWithoutCodeReachesTheHomePageWithTheServersMenu() {
        val home = home(start.signIn("jdoe", "secret1"), start.screens.last(), "Everyday Checking")

        val shown = texts(home.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Savings", "Other Bank Checking", "$2,400.75", "Pay bills", "Transfer", "More")))
        // The session's auth id and the stored flags show that the sign-in was recorded, not only
        // shown on screen.
        assertEquals("100200301", SessionManager.getInstance().authId)
        assertTrue(PreferenceStore.getBoolean("LOGIN_STATUS") && PreferenceStore.getBoolean("billPay"))

        // The bottom bar's More opens the menu group's landing page, whose items open their screens.
        assertEquals(SettingsActivity::class.java, AppStart.openFromMore(home, "Settings").javaClass)
    }

    @Test
    fun userWithOneTimeCodeReachesTheHomePageAfterTheCode() {
        // The code screen's progress animation never ends: its frames are drawn as the clock
        // moves on, not all at once (else the looper never becomes idle).
        ShadowChoreographer.setPaused(true)
        // This user's sign-in leads to the code options screen, which is checked by class name.
        val optionsIntent = start.signIn("otpuser", "secret2")
        assertEquals(MFAOptionsController::class.java.name, optionsIntent.component!!.className)
        val options = AppStart.open<Activity>(optionsIntent, start.screens.last())
        // Picks the text channel; click() then runs the looper for 200 ms so the next screen is
        // started.
        click(nodes(options).first { it.text() == "Text" })

        val verifyIntent = nextScreen(options)
        assertEquals(MFAVerifyOTPController::class.java.name, verifyIntent.component!!.className)
        val verify = AppStart.open<Activity>(verifyIntent, options)
        // The code the server made and printed, as the user would read it on the phone.
        val code = start.server.state.codeSentTo("(***) ***-1234")
        // The first node with a SetText action is the code field; invoking that action types the
        // code as a user would.
        nodes(verify).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        click(nodes(verify).first { it.text() == "Verify" })

        home(nextScreen(verify), verify, "Premier Checking")
    }

    @Test
    fun exitFromTheCodeOptionsStartsOverOnTheLoginPage() {
        // Paused as in the previous test, because the same code options screen is shown.
        ShadowChoreographer.setPaused(true)
        val options = AppStart.open<Activity>(start.signIn("otpuser", "secret2"), start.screens.last())
        // Called only for its wait, so that Back is pressed once the options screen has clickable
        // nodes.
        nodes(options)
        // Down and up are both dispatched so the screen sees a whole Back press; it answers with a
        // dialog.
        options.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        options.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // The dialog's buttons live in the dialog's own window, which is why dialogNodes is used.
        click(dialogNodes().first { it.text() == "Exit" })

        // The login page starts over and clears the screens above it.
        val login = nextScreen(options)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The bit is tested with a mask, since other flags may be set too.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(login.getBooleanExtra("keyRestartGroup", false))
        assertTrue(options.isFinishing)
    }

    @Test
    fun aTimeoutOnTheCodeHelpScreenDropsTheSessionsAuthState() {
        val options = AppStart.open<Activity>(start.signIn("otpuser", "secret2"), start.screens.last())
        click(nodes(options).first { it.text() == "What if I can't access these options?" })
        val helpIntent = nextScreen(options)
        assertEquals(MFAHelpController::class.java.name, helpIntent.component!!.className)
        val help = AppStart.open<Activity>(helpIntent, options)
        // The server's auth state for the session, as the logout drops it.
        AuthStateStore.setAuthState("AUTHENTICATED")

        // A touch first, so the timeout is counted from activity on this screen.
        help.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Runs the clock one second past the session timeout, so the delayed logout has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PreferenceKeys.SESSION_TIMEOUT_MILLIS + 1000))

        val login = nextScreen(help)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("timeout", false))
        // null means the logout cleared the state set above.
        assertNull(AuthStateStore.getAuthState())
    }

    private fun click(node: SemanticsNode) {
        // Invokes the node's click action directly instead of dispatching a touch.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Moves the clock by 200 ms, because with the choreographer paused, frames and delayed
        // work only advance with time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(activity: Activity): List<SemanticsNode> {
        var result = emptyList<SemanticsNode>()
        AppStart.idleUntil {
            // The Compose root is the first child of compose_view; the cast fails if that child is
            // anything else.
            val root = (activity.findViewById<ComposeView>(R.id.compose_view) as ViewGroup).getChildAt(0) as RootForTest
            root.measureAndLayoutForTest()
            result = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            result.any { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }
        return result
    }

    /** The nodes of the dialog the screen shows last (a Compose dialog has its own window). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun dialogNodes(): List<SemanticsNode> {
        var result = emptyList<SemanticsNode>()
        AppStart.idleUntil {
            val root = ShadowDialog.getLatestDialog()?.window?.decorView?.let { rootIn(it) }
            root?.measureAndLayoutForTest()
            result = root?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()
            result.any { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }
        return result
    }

    /**
     * Depth-first: returns the view itself if it is a Compose root, otherwise the first root found
     * among its children in order; null when there is none.
     */
    private fun rootIn(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { rootIn(group.getChildAt(it)) } }

    /**
     * Joins a node's text parts with spaces, and gives an empty string when the node has no text,
     * so comparisons never see null.
     */
    private fun SemanticsNode.text(): String =
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()
}
