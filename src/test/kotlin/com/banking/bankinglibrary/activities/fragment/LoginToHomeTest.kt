package com.banking.bankinglibrary.activities.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.config.ConfigLookup
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.activities.LandingPageActivity
import com.banking.bankinglibrary.activities.SettingsActivity
import com.banking.bankinglibrary.mfa.MFAOptionsController
import com.banking.bankinglibrary.mfa.MFAVerifyOTPController
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.utils.PreferenceStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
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
    private val start = AppStart(PrintStream(ByteArrayOutputStream()))

    @After
    fun stopServer() {
        start.server?.stop()
        NavigationManager.reset()
        ConfigLookup.clear()
    }

    private fun nextScreen(from: Activity): Intent = AppStart.nextScreen(from)

    private fun awaitMain(done: () -> Boolean) {
        AppStart.idleUntil { done() }
    }

    private fun home(intent: Intent, account: String): Activity {
        assertEquals(AccountDetailActivity::class.java.name, intent.component!!.className)
        val home = Robolectric.buildActivity(AccountDetailActivity::class.java, intent).setup().get()
        awaitMain { texts(home.window.decorView).contains(account) && texts(home.window.decorView).contains("More") }
        return home
    }

    @Test
    fun userWithoutCodeReachesTheHomePageWithTheServersMenu() {
        val home = home(start.signIn("jdoe", "secret1"), "Everyday Checking")

        val shown = texts(home.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Savings", "Other Bank Checking", "$2,400.75", "Pay bills", "Transfer", "More")))
        assertEquals("100200301", SessionManager.getInstance().authId)
        assertTrue(PreferenceStore.getBoolean("LOGIN_STATUS") && PreferenceStore.getBoolean("billPay"))

        // The bottom bar's More opens the menu group's landing page, whose items open their screens.
        val bottom = home.findViewById<BottomNavigationView>(R.id.bottom_nav_include)
        bottom.selectedItemId = bottom.menu.getItem(bottom.menu.size() - 1).itemId
        val more = nextScreen(home)
        assertEquals(LandingPageActivity::class.java.name, more.component!!.className)
        val landing = Robolectric.buildActivity(LandingPageActivity::class.java, more).setup().get()
        awaitMain { texts(landing.window.decorView).contains("Settings") }
        var row: View = textView(landing.window.decorView, "Settings")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        assertEquals(SettingsActivity::class.java.name, nextScreen(landing).component!!.className)
    }

    @Test
    fun userWithOneTimeCodeReachesTheHomePageAfterTheCode() {
        // The code screen's progress animation never ends: its frames are drawn as the clock
        // moves on, not all at once (else the looper never becomes idle).
        ShadowChoreographer.setPaused(true)
        val optionsIntent = start.signIn("otpuser", "secret2")
        assertEquals(MFAOptionsController::class.java.name, optionsIntent.component!!.className)
        val options = Robolectric.buildActivity(MFAOptionsController::class.java, optionsIntent).setup().get()
        click(nodes(options).first { it.text() == "Text" })

        val verifyIntent = nextScreen(options)
        assertEquals(MFAVerifyOTPController::class.java.name, verifyIntent.component!!.className)
        val verify = Robolectric.buildActivity(MFAVerifyOTPController::class.java, verifyIntent).setup().get()
        // The code the server made and printed, as the user would read it on the phone.
        val code = start.server.state.codeSentTo("(***) ***-1234")
        nodes(verify).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        click(nodes(verify).first { it.text() == "Verify" })

        home(nextScreen(verify), "Premier Checking")
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(activity: Activity): List<SemanticsNode> {
        var result = emptyList<SemanticsNode>()
        awaitMain {
            val root = (activity.findViewById<ComposeView>(R.id.compose_view) as ViewGroup).getChildAt(0) as RootForTest
            root.measureAndLayoutForTest()
            result = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            result.any { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }
        return result
    }

    private fun SemanticsNode.text(): String =
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()

    private fun textView(view: View, text: String): View? {
        if (view is TextView && view.isShown && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) textView(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (view is TextView && view.isShown) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }
}
