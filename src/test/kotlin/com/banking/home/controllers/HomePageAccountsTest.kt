/*
 * Runs the real login page against a MockWebServer whose dispatcher answers by path, then follows
 * the started screens to the accounts screen used as the home page and checks what it shows and
 * sends. Each test chooses the internal-accounts reply, and optionally the configurations reply,
 * before logging in. The dispatcher reads these fields on every request and records the
 * Authorization and Cache-Control of each internal-accounts call. Screen text is read from the
 * view tree and polled with idleUntil, since the replies come back asynchronously.
 */
package com.banking.home.controllers

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.banking.accounts.ui.AccountCard
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.AppStart.idleUntil
import com.banking.bankinglibrary.AppStart.nextScreen
import com.banking.bankinglibrary.AppStart.textView
import com.banking.bankinglibrary.AppStart.texts
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.activities.BillPayActivity
import com.banking.bankinglibrary.activities.LoginActivity
import com.banking.bankinglibrary.activities.MessagesActivity
import com.banking.bankinglibrary.components.EditTextMasking
import com.banking.bankinglibrary.model.JSON.navigation.item.Item
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.utils.AccountLookup
import com.banking.bankinglibrary.utils.PostLoginConditionsHelper
import com.banking.bankinglibrary.utils.PreferenceKeys
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.webinterface.RefreshAccountsBridge
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pushsettings.PushPreferences
import java.time.Duration

/**
 * After login the home page shows the accounts the backend (a local server here) lists: the
 * user's own accounts, then those at other institutions; the own accounts become the session's.
 * The accounts calls carry the session's token. Recreated (as on a rotation), the home page's
 * toolbar actions still open their screens.
 */
@RunWith(RobolectricTestRunner::class)
class HomePageAccountsTest {
    private val server = MockWebServer()
    /**
     * Replaced by each test before login, and again mid-test to change what the next accounts call
     * returns.
     */
    private var internalAccounts = MockResponse()
    private var accountsAuthorization: String? = null
    /**
     * One entry per internal-accounts call, in arrival order; the entry is null where the header
     * was absent.
     */
    private val accountsCacheControl = mutableListOf<String?>()
    /**
     * Null means the default configurations reply with the BILLPAY action.
     */
    private var configurations: MockResponse? = null

    @Before
    fun startServer() {
        // Branch order matters. The external-accounts call also starts with /v1/epoxy/accounts, so
        // it is matched first by its query. Any path with filter=USER gets 404 before the
        // configurations branch can answer it.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path ?: ""
                return when {
                    // The login reply gives the session its token in the Authorization header and
                    // lists PERMISSION_PRIMING as a post-login condition. logInToAccounts passes
                    // one screen after the login before reaching the accounts screen.
                    path.startsWith("/v1/authentications") -> MockResponse().addHeader("Authorization", "session-token").setBody(
                        "{\"mfaType\":\"SECONDARY_AUTHENTICATION\",\"mfaStatus\":\"ACCEPTED\"," +
                            "\"postLoginConditions\":[\"PERMISSION_PRIMING\"]}"
                    )
                    path.startsWith("/v1/epoxy/accounts") && path.contains("externalAccountsMobileSection=true") ->
                        valid("{\"accounts\":[{\"id\":\"x1\",\"title\":\"Other Bank Checking\",\"mxAccount\":true}]}")
                    // Serves whatever the test set last and records this call's headers.
                    path.startsWith("/v1/epoxy/accounts") -> internalAccounts.also {
                        accountsAuthorization = request.getHeader("Authorization")
                        accountsCacheControl.add(request.getHeader("Cache-Control"))
                    }
                    // The user's configuration (navigation, settings) is not what these tests look at.
                    path.contains("filter=USER") -> MockResponse().setResponseCode(404)
                    path.startsWith("/v1/epoxy/configurations") -> configurations ?:
                        valid("{\"actions\":[{\"id\":\"BILLPAY\",\"label\":\"Pay bills\"}]}")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // The URL exists only once the server has started, and the app reads its base URL from
        // PreferenceStore, so both must happen before login.
        server.start()
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString())
    }

    @After
    fun stopServer() {
        server.shutdown()
        // The login's conditions stay in the session (a static) after the test's app is gone.
        PostLoginConditionsHelper.setPostLoginConditions(null)
        // Navigation set by a test is held by NavigationManager itself, so it is reset for the
        // next test.
        NavigationManager.reset()
    }

    /**
     * Successful replies carry is_Valid_Response: true, as the replies of CommandTestApplication's
     * ApiService do.
     */
    private fun valid(body: String) = MockResponse().setBody(body).addHeader("is_Valid_Response", "true")

    /** Logs in on the login page and opens the screens that follow, up to the accounts screen. */
    private fun logInToAccounts(): Activity {
        PushPreferences.setLocationPrimingHandled(true)
        // Opened with no previous screen, as the first screen of the flow.
        val login = AppStart.open<Activity>(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java), null)
        (login.findViewById<View>(R.id.Edt_UserId) as EditTextMasking).setUnmaskedText("jdoe")
        login.findViewById<EditText>(R.id.Edt_Password)!!.setText("secret1")
        login.findViewById<Button>(R.id.Btn_Login)!!.performClick()

        // The screen the login starts comes first. The accounts screen is the one it starts in
        // turn, and it is opened with that screen as previous.
        val conditions = AppStart.open<Activity>(nextScreen(login), login)
        val accounts = nextScreen(conditions)
        assertEquals(AccountDetailActivity::class.java.name, accounts.component!!.className)
        return AppStart.open(accounts, conditions)
    }

    @Test
    fun accountsFetchedAfterLoginAppearOnTheHomePage() {
        internalAccounts = valid(
            "{\"accounts\":[{\"id\":\"a1\",\"title\":\"Everyday Checking\"},{\"id\":\"a2\",\"title\":\"Savings\"}]}"
        )
        val home = logInToAccounts()

        // The other institutions' account comes from its own call, so the test waits for it before
        // reading the screen.
        idleUntil { texts(home.window.decorView).contains("Other Bank Checking") }
        val shown = texts(home.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Everyday Checking", "Savings", "Other Bank Checking", "Pay bills")))
        // Texts come in view-tree order, so a lower index means shown earlier.
        assertTrue(shown.indexOf("Savings") < shown.indexOf("Other Bank Checking"))
        // The session's lookup keeps the account's title as its nickName.
        assertEquals("Savings", AccountLookup.findAccount("a2")!!.nickName)
        // The REST call carries the token the login's reply gave the session.
        assertEquals("Bearer session-token", accountsAuthorization)
    }

    @Test
    fun refusedAccountsCallShowsTheServersMessage() {
        // A 500 whose body has a code, message and localizedMessage, and which has no
        // is_Valid_Response header.
        internalAccounts = MockResponse().setResponseCode(500)
            .setBody("{\"code\":\"ACC-5001\",\"message\":\"Accounts are unavailable.\",\"localizedMessage\":\"Accounts are unavailable.\"}")
        val home = logInToAccounts()

        idleUntil { texts(home.window.decorView).contains("Accounts are unavailable.") }
        assertTrue(texts(home.window.decorView).contains("Accounts are unavailable."))
    }

    @Test
    fun tappingAnOwnAccountCardOpensItsDetails() {
        internalAccounts = valid(
            "{\"accounts\":[{\"id\":\"a1\",\"title\":\"Everyday Checking\"," +
                "\"attributes\":[{\"label\":\"Available balance\",\"value\":\"$1,234.56\"}]}]}"
        )
        val home = logInToAccounts()
        // Cards are built asynchronously; the first one found depth-first is tapped.
        idleUntil { cards(home.window.decorView).isNotEmpty() }

        cards(home.window.decorView).first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(home.window.decorView)
        // The details are read from the home page's own view tree, so they are expected in the
        // same window.
        assertTrue(shown.toString(), shown.containsAll(listOf("Account Details", "Everyday Checking", "Available balance", "$1,234.56")))
    }

    @Test
    fun aWebFeaturesRefreshReloadsTheAccountsPastTheCacheWhenTheHomeShowsAgain() {
        internalAccounts = valid("{\"accounts\":[{\"id\":\"a1\",\"title\":\"Everyday Checking\"}]}")
        val home = logInToAccounts()
        idleUntil { texts(home.window.decorView).contains("Everyday Checking") }
        // Only the next accounts call sees the new reply.
        internalAccounts = valid("{\"accounts\":[{\"id\":\"a2\",\"title\":\"New Savings\"}]}")

        RefreshAccountsBridge().postMessage("{\"message\":\"refreshAccounts\"}")
        // The reload is expected once the home page shows again, which sending it to the
        // background for a second brings about.
        AppStart.background(home, Duration.ofSeconds(1))

        idleUntil { texts(home.window.decorView).contains("New Savings") }
        assertTrue(texts(home.window.decorView).contains("New Savings"))
        // The first call after login sent no Cache-Control, and the reload sent no-cache, getting
        // past the cache.
        assertEquals(listOf(null, "no-cache"), accountsCacheControl)
        assertEquals("New Savings", AccountLookup.findAccount("a2")!!.nickName)
    }

    @Test
    fun inactivityOnTheHomePageLogsOutToTheLoginPage() {
        internalAccounts = valid("{\"accounts\":[{\"id\":\"a1\",\"title\":\"Everyday Checking\"}]}")
        val home = logInToAccounts()
        idleUntil { texts(home.window.decorView).contains("Everyday Checking") }
        // Drains the activities started so far, so the next one read is the one the timeout
        // starts.
        while (shadowOf(home).nextStartedActivity != null) { /* the screens the login started */ }

        // A single touch is sent. Then the main looper's clock is advanced to one second past
        // SESSION_TIMEOUT_MILLIS with no further input, so the logout follows from inactivity
        // after that touch.
        home.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PreferenceKeys.SESSION_TIMEOUT_MILLIS + 1000))

        val login = shadowOf(home).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("timeout", false))
    }

    @Test
    fun messagesOpenFromTheHomePagesOwnToolbar() {
        internalAccounts = valid("{\"accounts\":[]}")
        // With configurations refused there are no configured actions, so Messages has to come
        // from the home page's own toolbar.
        configurations = MockResponse().setResponseCode(500)
        val home = logInToAccounts()
        idleUntil { texts(home.window.decorView).contains("Messages") }
        while (shadowOf(home).nextStartedActivity != null) { /* the screens the login started */ }

        textView(home.window.decorView, "Messages")!!.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(MessagesActivity::class.java.name, next.component!!.className)
        val messages = AppStart.open<Activity>(next, home)
        idleUntil { texts(messages.window.decorView).contains("You have no new messages.") }
        assertTrue(texts(messages.window.decorView).contains("You have no new messages."))
    }

    @Test
    fun aToolbarActionOpensItsScreenAfterTheHomePageIsRecreated() {
        internalAccounts = valid("{\"accounts\":[{\"id\":\"a1\",\"title\":\"Everyday Checking\"}]}")
        val home = logInToAccounts()
        idleUntil { texts(home.window.decorView).contains("Pay bills") }
        // From here on, navigation holds one STANDARD item for BILLPAY; stopServer clears it
        // again.
        NavigationManager.setNavigation(listOf(Item("BILLPAY", "BILLPAY", null, Item.Type.STANDARD)), emptyList())
        var again: Activity? = null
        // Each created activity overwrites again, so after recreate() it holds the new home page
        // instance.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { again = activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })

        // As on a rotation.
        home.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val recreated = again!!
        idleUntil { texts(recreated.window.decorView).contains("Pay bills") }

        textView(recreated.window.decorView, "Pay bills")!!.performClick()
        val next = shadowOf(recreated).nextStartedActivity
        assertEquals(BillPayActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun aWebFeaturesRefreshReloadsTheAccountsAfterTheHomePageIsRecreated() {
        internalAccounts = valid("{\"accounts\":[{\"id\":\"a1\",\"title\":\"Everyday Checking\"}]}")
        val home = logInToAccounts()
        idleUntil { texts(home.window.decorView).contains("Everyday Checking") }
        var again: Activity? = null
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { again = activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })

        // As on a rotation: the recreated home page asks its own accounts screen for the accounts.
        home.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val recreated = again!!
        idleUntil { texts(recreated.window.decorView).contains("Everyday Checking") }
        // Changed only after the recreated page shows the first accounts, so the new reply can
        // only arrive through the refresh.
        internalAccounts = valid("{\"accounts\":[{\"id\":\"a2\",\"title\":\"New Savings\"}]}")
        RefreshAccountsBridge().postMessage("{\"message\":\"refreshAccounts\"}")
        // The recreated page is driven by the same lifecycle as the one it replaced.
        AppStart.background(home, Duration.ofSeconds(1))

        idleUntil { texts(recreated.window.decorView).contains("New Savings") }
        assertTrue(texts(recreated.window.decorView).toString(), texts(recreated.window.decorView).contains("New Savings"))
    }

    /**
     * Depth-first walk that collects AccountCard views in view-tree order, without looking inside
     * a card.
     */
    private fun cards(view: View): List<AccountCard> = when (view) {
        is AccountCard -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cards(view.getChildAt(it)) }
        else -> emptyList()
    }
}
