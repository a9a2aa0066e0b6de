package com.banking.bankinglibrary.activities.fragment

import android.app.Activity
import android.view.KeyEvent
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
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.LoginActivity
import com.banking.bankinglibrary.activities.SplashActivity
import com.banking.bankinglibrary.utils.ConfigCache
import com.banking.bankinglibrary.utils.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * From the launcher with the institution's modern login and its pre-login sheet switched on: the
 * splash shows the pre-login page with the message of the day, whose login button opens the login;
 * a back press while the splash waits its 3 s leaves the page to show.
 */
@RunWith(RobolectricTestRunner::class)
class PreLoginSheetTest {
    private val start = AppStart(PrintStream(ByteArrayOutputStream()))

    @After
    fun stop() = start.stop()

    /** The screen's Compose nodes, once one shows this text (the splash first waits its 3 s). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(activity: Activity, id: Int, shown: String): List<SemanticsNode> {
        var result = emptyList<SemanticsNode>()
        AppStart.idleUntil {
            val root = (activity.findViewById<ComposeView>(id) as ViewGroup).getChildAt(0) as RootForTest
            root.measureAndLayoutForTest()
            result = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            result.any { it.text() == shown }
        }
        return result
    }

    private fun SemanticsNode.text(): String =
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()

    @Test
    fun preLoginPageShowsTheMessageOfTheDayAndLeadsToTheLogin() {
        val settings = start.startBankServer().state.section("institution")
            .getAsJsonObject("preLogin").getAsJsonObject("settings")
        settings.addProperty("modernLoginUI", true)
        settings.addProperty("preLoginShowAlways", true)
        // The app ran before with this configuration (the splash reads the switch before its
        // worker stores this start's configuration).
        PreferenceStore.putBoolean("modernLoginUI", true)

        val splash = start.run()!!
        assertEquals(SplashActivity::class.java, splash.javaClass)
        val shown = nodes(splash, R.id.pre_login_compose_view, "Holiday hours")
        assertTrue(shown.map { it.text() }.toString(), shown.any { it.text() == "Holiday hours" })

        var login: SemanticsNode = shown.first { it.text() == "Sign on" }
        while (login.config.getOrNull(SemanticsActions.OnClick) == null) login = login.parent!!
        login.config[SemanticsActions.OnClick].action!!.invoke()
        val loginIntent = AppStart.nextScreen(splash)
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)

        // The login page offers the message too.
        val page = AppStart.open<Activity>(loginIntent, splash)
        val form = nodes(page, R.id.login_fragment_compose_view, "Holiday hours")
        assertTrue(form.map { it.text() }.toString(), form.any { it.text() == "Holiday hours" })
    }

    @Test
    fun backDuringTheSplashWaitStillShowsThePreLoginPage() {
        val preLogin = start.startBankServer().state.section("institution").getAsJsonObject("preLogin")
        val settings = preLogin.getAsJsonObject("settings")
        settings.addProperty("modernLoginUI", true)
        settings.addProperty("preLoginShowAlways", true)
        // An earlier start stored the configuration; this start has no network and goes by it.
        PreferenceStore.putString(ConfigCache.KEY_UNSECURED_CONFIG, preLogin.toString())
        ConfigCache.apply(preLogin)
        val app = RuntimeEnvironment.getApplication()
        AppStart.freshWorkManager(app)

        val splash = AppStart.open<SplashActivity>(AppStart.launcherIntent(app)!!, null)
        // The user presses back while the splash waits its 3 s.
        splash.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

        val page = splash.findViewById<View>(R.id.pre_login_compose_view)
        assertTrue(AppStart.idleUntil { page.visibility == View.VISIBLE })
    }
}
