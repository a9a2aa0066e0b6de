/*
 * Exercises the screens around signing in, from the out-of-band second step to the Quick Balance
 * swipe. Where a branch depends on the server, the test edits the server state's JSON before
 * signing in. Private helpers keep the screen order. open checks that an intent targets the
 * expected class before opening it above the current screen. follow skips started intents until
 * one matches. home waits until the account page shows More. Tests read the server state
 * afterwards to see what the app sent. Several tests prove that something did not happen by
 * expecting idleUntil to return false.
 */
package com.banking.bankinglibrary.activities.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.activities.FingerPrintSettingsActivity
import com.banking.bankinglibrary.activities.ForgotPasswordActivity
import com.banking.bankinglibrary.activities.LocationsActivity
import com.banking.bankinglibrary.activities.MFAAddChannelActivity
import com.banking.bankinglibrary.activities.MFAConfirmIdActivity
import com.banking.bankinglibrary.activities.MFAPollStatusActivity
import com.banking.bankinglibrary.activities.PostLoginConditionsActivity
import com.banking.bankinglibrary.activities.QuickBalanceActivity
import com.banking.bankinglibrary.activities.QuickBalanceSettingsActivity
import com.banking.bankinglibrary.activities.RegistrationActivity
import com.banking.bankinglibrary.components.EditTextMasking
import com.banking.bankinglibrary.epoxylogin.BiometricUtils
import com.banking.bankinglibrary.utils.PreferenceStore
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/**
 * The steps around the login, from the launcher against the bank's server stand-in: the
 * out-of-band second step and the post-login conditions up to the accounts, forgot password and
 * enrolment pages, the branches and ATMs page, the fingerprint offer after login, the saved user
 * of the next start, and Quick Balance set up after login and shown on the next start's login page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginStepsTest {
    /**
     * Output goes to an in-memory stream; the same instance serves every helper in a test.
     */
    private val start = AppStart(PrintStream(ByteArrayOutputStream()))

    /**
     * Runs after every test, so the next test does not begin with this one's start.
     */
    @After
    fun stopServer() = start.stop()

    /** The institution's pre-login settings as the stand-in answers them. */
    private fun institution(): JsonObject {
        // Starts a server only when none is running, so repeated calls within one test use the
        // same server.
        if (start.server == null) start.startBankServer()
        // Returns the preLogin object of the institution section; withoutOneTimeCodes and the
        // tests edit values below it.
        return start.server.state.section("institution").getAsJsonObject("preLogin")
    }

    /** The institution sends no one-time codes: the login's second step is the out-of-band one. */
    private fun withoutOneTimeCodes() {
        // Must run before signIn so the login sees the flag. With the flag false, the tests expect
        // the confirm-identity screen rather than code options.
        institution().getAsJsonObject("sections").getAsJsonObject("FISpecificConfiguration")
            .addProperty("isOtpMfaEnabled", false)
    }

    /** Opens the screen over the one below, in a device's order. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent, below: Activity): T {
        // A wrong step fails here with both class names, before the screen is opened.
        assertEquals(type.name, intent.component!!.className)
        return AppStart.open(intent, below)
    }

    /** The login page the start reached. */
    private fun login(): Activity = start.screens.last()

    /** Follows what the screen starts to the screen of the given type. */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        // Takes the screen's started intents in order, and drops each one that names another
        // class.
        var next = AppStart.nextScreen(from)
        // The loop has no bound of its own; it ends only when a matching intent comes or
        // nextScreen throws.
        while (next.component?.className != type.name) next = AppStart.nextScreen(from)
        return open(type, next, from)
    }

    /** The home page of the signed-in user, once its accounts and menu are in. */
    private fun home(intent: Intent, below: Activity = login()): Activity {
        // Opened over the login page by default; callers coming from other screens pass them as
        // below.
        val home = open(AccountDetailActivity::class.java, intent, below)
        // More appears with the server's menu, so waiting for it means the page is loaded before
        // callers read it.
        AppStart.idleUntil { AppStart.texts(home.window.decorView).contains("More") }
        return home
    }

    @Test
    fun outOfBandStepAndConditionsEndOnTheAccounts() {
        withoutOneTimeCodes()
        // With codes off, this user's sign-in goes straight to the confirm-identity screen.
        val confirm = open(MFAConfirmIdActivity::class.java, start.signIn("oobuser", "secret4"), login())
        // Tapping the masked number picks it as the channel, which starts the poll screen.
        AppStart.clickText(confirm, "(***) ***-4567")
        val poll = open(MFAPollStatusActivity::class.java, AppStart.nextScreen(confirm), confirm)
        val conditions = open(PostLoginConditionsActivity::class.java, AppStart.nextScreen(poll), poll)
        // The conditions show one at a time in this order. Each pass waits for its button to
        // appear, clicks it and waits for it to go, so the next condition is on screen at the
        // start of the next pass.
        for (button in listOf("Accept", "Confirm", "Save PIN", "Continue")) {
            AppStart.idleUntil { AppStart.texts(conditions.window.decorView).contains(button) }
            // Save PIN needs the four digits typed first; the server check below reads 2468 back.
            if (button == "Save PIN") conditions.findViewById<EditText>(R.id.post_login_condition_input).setText("2468")
            AppStart.clickText(conditions, button)
            AppStart.idleUntil { !AppStart.texts(conditions.window.decorView).contains(button) }
        }
        home(AppStart.nextScreen(conditions), conditions)
        // The server state shows that every condition was cleared, the PIN was stored and the
        // first-time flag was turned off.
        val user = start.server.state.user("oobuser")
        assertEquals(0, user.getAsJsonArray("postLoginConditions").size())
        assertEquals("2468", user.get("pin").asString)
        assertFalse(user.get("firstTimeOOBUser").asBoolean)
    }

    @Test
    fun checkAnsweredAfterTheUserCameBackAcceptsTheLoginOnce() {
        withoutOneTimeCodes()
        val confirm = open(MFAConfirmIdActivity::class.java, start.signIn("oobuser", "secret4"), login())
        AppStart.clickText(confirm, "(***) ***-4567")
        val poll = open(MFAPollStatusActivity::class.java, AppStart.nextScreen(confirm), confirm)
        // The user leaves and comes back; the answer to the request sent before arrives after that.
        AppStart.background(poll, Duration.ZERO)
        // The status is delivered by hand after the return, as the late answer to the earlier
        // request.
        poll.onStatus("PENDING")
        AppStart.idleUntil { shadowOf(poll).peekNextStartedActivity() != null }
        // nextStartedActivity consumes this intent, so the check below sees only starts made after
        // it.
        assertEquals(PostLoginConditionsActivity::class.java.name, shadowOf(poll).nextStartedActivity.component!!.className)
        // false means no second screen started while the looper ran, so the answer is acted on
        // once.
        assertFalse(AppStart.idleUntil { shadowOf(poll).peekNextStartedActivity() != null })
    }

    @Test
    fun userWithoutNumbersAddsOneThenConfirmsIt() {
        withoutOneTimeCodes()
        // An empty list of numbers sends the sign-in to the add-channel screen.
        start.server.state.user("oobuser").add("oobPhones", JsonArray())
        val add = open(MFAAddChannelActivity::class.java, start.signIn("oobuser", "secret4"), login())
        add.findViewById<EditText>(R.id.mfa_add_channel_phone).setText("555 201 9876")
        add.findViewById<Button>(R.id.mfa_add_channel_submit).performClick()
        val confirm = open(MFAConfirmIdActivity::class.java, AppStart.nextScreen(add), add)
        // The confirm screen lists the new number masked down to the last four digits that were
        // typed.
        assertTrue(AppStart.texts(confirm.window.decorView).contains("(***) ***-9876"))
    }

    @Test
    fun pinOfOtherThanFourDigitsIsRefusedAndTheConditionStays() {
        withoutOneTimeCodes()
        // Leaves PIN as the only pending condition, and marks the user as not first-time.
        start.server.state.user("oobuser").add("postLoginConditions", Gson().toJsonTree(listOf("PIN")).asJsonArray)
        start.server.state.user("oobuser").addProperty("firstTimeOOBUser", false)
        val confirm = open(MFAConfirmIdActivity::class.java, start.signIn("oobuser", "secret4"), login())
        AppStart.clickText(confirm, "(***) ***-4567")
        val poll = open(MFAPollStatusActivity::class.java, AppStart.nextScreen(confirm), confirm)
        val conditions = open(PostLoginConditionsActivity::class.java, AppStart.nextScreen(poll), poll)
        // Two digits is the refused case; four would be accepted.
        conditions.findViewById<EditText>(R.id.post_login_condition_input).setText("12")
        AppStart.clickText(conditions, "Save PIN")
        // false here means no next screen started, and the count below shows the condition is
        // still pending on the server.
        assertFalse(AppStart.idleUntil { shadowOf(conditions).peekNextStartedActivity() != null })
        assertEquals(1, start.server.state.user("oobuser").getAsJsonArray("postLoginConditions").size())
    }

    /** Each page is still shown when the user leaves the app on it and comes back. */
    @Test
    fun forgotPasswordAndSignUpShowTheBanksPages() {
        val login = start.run()!!
        login.findViewById<Button>(R.id.forgot_login_btn).performClick()
        val recovery = open(ForgotPasswordActivity::class.java, AppStart.nextScreen(login), login)
        // The page is left for five seconds and returned to before its address is read.
        AppStart.background(recovery, Duration.ofSeconds(5))
        // The page's web view is the first child of the fragment container.
        val recoveryWeb = recovery.findViewById<ViewGroup>(R.id.forgot_password_fragment).getChildAt(0) as WebView
        assertEquals("https://www.bank.example/recover", shadowOf(recoveryWeb).lastLoadedUrl)
        // Returns to the login page so its sign-up link can be tapped next.
        AppStart.back(recovery, login)

        login.findViewById<Button>(R.id.sign_up_link).performClick()
        val enrol = open(RegistrationActivity::class.java, AppStart.nextScreen(login), login)
        AppStart.background(enrol, Duration.ofSeconds(5))
        val enrolWeb = enrol.findViewById<ViewGroup>(R.id.fragment_registration).getChildAt(0) as WebView
        assertEquals("https://www.bank.example/enroll", shadowOf(enrolWeb).lastLoadedUrl)
    }

    @Test
    fun locationsLinkOpensTheBranchesAndAtms() {
        val login = start.run()!!
        login.findViewById<Button>(R.id.locations_link).performClick()
        val locations = open(LocationsActivity::class.java, AppStart.nextScreen(login), login)
        val list = locations.findViewById<ListView>(R.id.list_view)
        // The adapter is set only after the locations arrive, so the count is read after this
        // wait.
        AppStart.idleUntil { list.adapter != null }
        // Three entries are expected, and the first one starts with the branch name.
        assertEquals(3, list.adapter.count)
        assertTrue(list.adapter.getItem(0).toString().startsWith("Main Street Branch"))
    }

    /** The toolbar's Up on the branches and ATMs page closes it, back to the login page. */
    @Test
    fun upOnTheLocationsPageClosesIt() {
        val login = start.run()!!
        login.findViewById<Button>(R.id.locations_link).performClick()
        val locations = open(LocationsActivity::class.java, AppStart.nextScreen(login), login)
        // android.R.id.home is the menu item id a toolbar's Up sends.
        shadowOf(locations).clickMenuItem(android.R.id.home)
        assertTrue(locations.isFinishing)
    }

    @Test
    fun acceptedFingerprintOfferTurnsBiometricLoginOn() {
        // The device has an enrolled fingerprint sensor.
        val sensor = RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
        // Makes the biometric manager report that authentication is possible, so the offer shows
        // after login.
        Shadow.extract<ShadowBiometricManager>(sensor).setCanAuthenticate(true)
        val home = home(start.signIn("jdoe", "secret1"))
        // Once the home page has loaded, the offer is the newest dialog; if it has no text, the
        // failure message prints its texts.
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(AppStart.texts(offer.window!!.decorView).toString(), AppStart.texts(offer.window!!.decorView).isNotEmpty())
        // Accepting the offer starts a chain of screens, which follow() walks until it reaches the
        // fingerprint settings.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val settings = follow(home, FingerPrintSettingsActivity::class.java)
        // The switch is read only after the screen is left and returned to, so its state must
        // survive that.
        AppStart.background(settings, Duration.ofSeconds(5))
        val toggle = settings.findViewById<CompoundButton>(R.id.fingerprint_login_switch)
        assertTrue(toggle.isChecked)
        assertTrue(BiometricUtils.isBiometricLoginEnabled(settings))
        // The stored setting is read right after the tap, with no wait, so the change takes effect
        // at once.
        toggle.performClick()
        assertFalse(BiometricUtils.isBiometricLoginEnabled(settings))
    }

    @Test
    fun rememberedUserIsOfferedOnTheNextStart() {
        val login = start.run()!!
        (login.findViewById<View>(R.id.Edt_UserId) as EditTextMasking).setUnmaskedText("jdoe")
        login.findViewById<EditText>(R.id.Edt_Password).setText("secret1")
        // Turning the switch on before sign-in is what keeps the user ID for the next start.
        login.findViewById<CompoundButton>(R.id.login_save_userid_switch).isChecked = true
        login.findViewById<Button>(R.id.Btn_Login).performClick()
        home(AppStart.nextScreen(login), login)

        // Started again from the launcher in a new process: the user is there, only the password
        // is typed.
        LoginFragment.encryptedUserName = null
        // The static field cleared just above holds nothing now, so the user ID shown here must
        // come from storage kept across starts.
        val again = start.run()!!
        val userId = again.findViewById<View>(R.id.Edt_UserId) as EditTextMasking
        // unmaskedText is compared because the field's visible text may be masked.
        assertEquals("jdoe", userId.unmaskedText)
        assertTrue(again.findViewById<CompoundButton>(R.id.login_save_userid_switch).isChecked)
        again.findViewById<EditText>(R.id.Edt_Password).setText("secret1")
        again.findViewById<Button>(R.id.Btn_Login).performClick()
        val home = home(AppStart.nextScreen(again), again)
        assertTrue(AppStart.idleUntil { AppStart.texts(home.window.decorView).contains("Everyday Checking") })
    }

    @Test
    fun quickBalanceSetUpAfterLoginShowsTheBalancesOnASwipeAtTheNextStart() {
        // openFromMore opens the Settings item from the home page's More.
        val settings = AppStart.openFromMore(home(start.signIn("jdoe", "secret1")), "Settings")
        settings.findViewById<View>(R.id.settings_quick_balance).performClick()
        val quickBalanceSettings = open(QuickBalanceSettingsActivity::class.java, AppStart.nextScreen(settings), settings)
        quickBalanceSettings.findViewById<CompoundButton>(R.id.qb_device_switch).performClick()
        // The key shows up only after the asynchronous step, so the test waits for it instead of
        // checking at once.
        assertTrue(AppStart.idleUntil { PreferenceStore.hasKey("qb_enabled_id") })

        // Started again from the launcher: a downward swipe on the login page.
        val login = start.run()!!
        // One down time is shared by all three events, so they form a single gesture.
        val down = SystemClock.uptimeMillis()
        // Down at y 100, move to y 250, up at y 400 within 40 ms: a 300-pixel downward drag at a
        // constant x of 200.
        login.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200f, 100f, 0))
        login.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 200f, 250f, 0))
        login.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 200f, 400f, 0))
        // The swipe opens Quick Balance from the login page, without a sign-in.
        val quickBalance = open(QuickBalanceActivity::class.java, AppStart.nextScreen(login), login)
        val status = quickBalance.findViewById<TextView>(R.id.quick_balance_status)
        // Balances load after the screen opens; the assertion repeats the check so it can print
        // the status text if it fails.
        AppStart.idleUntil { status.text.contains("Everyday Checking") }
        assertTrue(status.text.toString(), status.text.contains("Everyday Checking"))
    }

    @Test
    fun quickBalanceSwitchedOffBeforeTheServerAnswersStaysOff() {
        val settings = AppStart.openFromMore(home(start.signIn("jdoe", "secret1")), "Settings")
        settings.findViewById<View>(R.id.settings_quick_balance).performClick()
        val quickBalanceSettings = open(QuickBalanceSettingsActivity::class.java, AppStart.nextScreen(settings), settings)
        val deviceSwitch = quickBalanceSettings.findViewById<CompoundButton>(R.id.qb_device_switch)
        // On, and off again before the registration's answer is in.
        deviceSwitch.performClick()
        // The second tap comes before the looper runs, so the registration's answer is still
        // pending.
        deviceSwitch.performClick()
        assertFalse(deviceSwitch.isChecked)
        // The server registers the device; its answer does not turn Quick Balance on.
        assertTrue(AppStart.idleUntil { start.server.state.section("quickBalanceDevices").size() == 1 })
        // false means the key never appeared while the looper ran.
        assertFalse(AppStart.idleUntil { PreferenceStore.hasKey("qb_enabled_id") })
    }
}
