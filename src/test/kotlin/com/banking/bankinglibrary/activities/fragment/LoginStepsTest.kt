package com.banking.bankinglibrary.activities.fragment

import android.app.Activity
import android.content.Intent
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
import app.config.ConfigLookup
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.activities.FingerPrintSettingsActivity
import com.banking.bankinglibrary.activities.ForgotPasswordActivity
import com.banking.bankinglibrary.activities.LocationsActivity
import com.banking.bankinglibrary.activities.LoginActivity
import com.banking.bankinglibrary.activities.MFAAddChannelActivity
import com.banking.bankinglibrary.activities.MFAConfirmIdActivity
import com.banking.bankinglibrary.activities.MFAPollStatusActivity
import com.banking.bankinglibrary.activities.PostLoginConditionsActivity
import com.banking.bankinglibrary.activities.QuickBalanceActivity
import com.banking.bankinglibrary.activities.QuickBalanceSettingsActivity
import com.banking.bankinglibrary.activities.RegistrationActivity
import com.banking.bankinglibrary.components.EditTextMasking
import com.banking.bankinglibrary.epoxylogin.BiometricUtils
import com.banking.bankinglibrary.model.JSON.fiConfiguration.LoginPageConfiguration
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.services.LoginService
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.utils.SecurePreferences
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.bankserver.BankServer
import java.time.Duration

/**
 * The steps around the login, from the login page against the bank's server stand-in: the
 * out-of-band second step and the post-login conditions up to the accounts, forgot password and
 * enrolment pages, the branches and ATMs page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginStepsTest {
    private lateinit var server: BankServer

    @Before
    fun startServer() {
        // The FI's configuration as before any is received: no one-time codes, so the login's
        // second step is the out-of-band one.
        ConfigLookup.clear()
        server = BankServer.start(0)
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Logs in on the login page, runs the login service, and returns the screen it opens. */
    private fun login(user: String, password: String): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        (login.findViewById<View>(R.id.Edt_UserId) as EditTextMasking).setUnmaskedText(user)
        login.findViewById<EditText>(R.id.Edt_Password)!!.setText(password)
        login.findViewById<Button>(R.id.Btn_Login)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        Robolectric.buildService(LoginService::class.java, service).create().startCommand(0, 1)
        return next(login)
    }

    /** Waits (the clock moving on too) for the screen the activity starts. */
    private fun next(activity: Activity): Intent {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no screen started by " + activity.javaClass.simpleName)
    }

    /** Lets the main thread run until the condition holds (or gives up). */
    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (view is TextView) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }

    private fun clickText(activity: Activity, text: String) {
        val root = activity.window.decorView
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
    }

    @Test
    fun outOfBandStepAndConditionsEndOnTheAccounts() {
        val confirmIntent = login("oobuser", "secret4")
        assertEquals(MFAConfirmIdActivity::class.java.name, confirmIntent.component!!.className)
        val confirm = open(MFAConfirmIdActivity::class.java, confirmIntent)
        clickText(confirm, "(***) ***-4567")
        val pollIntent = next(confirm)
        assertEquals(MFAPollStatusActivity::class.java.name, pollIntent.component!!.className)

        val poll = open(MFAPollStatusActivity::class.java, pollIntent)
        val conditionsIntent = next(poll)
        assertEquals(PostLoginConditionsActivity::class.java.name, conditionsIntent.component!!.className)

        val conditions = Robolectric.buildActivity(PostLoginConditionsActivity::class.java, conditionsIntent).setup().get()
        for (button in listOf("Accept", "Confirm", "Save PIN", "Continue")) {
            shadowOf(Looper.getMainLooper()).idle()
            if (button == "Save PIN") conditions.findViewById<EditText>(R.id.post_login_condition_input).setText("2468")
            clickText(conditions, button)
            waitUntil { !texts(conditions.window.decorView).contains(button) }
        }
        assertEquals(AccountDetailActivity::class.java.name, next(conditions).component!!.className)
        val user = server.state.user("oobuser")
        assertEquals(0, user.getAsJsonArray("postLoginConditions").size())
        assertEquals("2468", user.get("pin").asString)
        assertFalse(user.get("firstTimeOOBUser").asBoolean)
    }

    @Test
    fun userWithoutNumbersAddsOneThenConfirmsIt() {
        server.state.user("oobuser").add("oobPhones", JsonArray())
        val addIntent = login("oobuser", "secret4")
        assertEquals(MFAAddChannelActivity::class.java.name, addIntent.component!!.className)
        val add = open(MFAAddChannelActivity::class.java, addIntent)
        add.findViewById<EditText>(R.id.mfa_add_channel_phone).setText("555 201 9876")
        add.findViewById<Button>(R.id.mfa_add_channel_submit).performClick()
        val confirmIntent = next(add)
        assertEquals(MFAConfirmIdActivity::class.java.name, confirmIntent.component!!.className)
        val confirm = open(MFAConfirmIdActivity::class.java, confirmIntent)
        assertTrue(texts(confirm.window.decorView).contains("(***) ***-9876"))
    }

    @Test
    fun pinOfOtherThanFourDigitsIsRefusedAndTheConditionStays() {
        server.state.user("oobuser").add("postLoginConditions", Gson().toJsonTree(listOf("PIN")).asJsonArray)
        server.state.user("oobuser").addProperty("firstTimeOOBUser", false)
        val confirm = open(MFAConfirmIdActivity::class.java, login("oobuser", "secret4"))
        clickText(confirm, "(***) ***-4567")
        val conditions = Robolectric.buildActivity(PostLoginConditionsActivity::class.java,
            next(open(MFAPollStatusActivity::class.java, next(confirm)))).setup().get()
        conditions.findViewById<EditText>(R.id.post_login_condition_input).setText("12")
        clickText(conditions, "Save PIN")
        waitUntil { false }
        assertEquals(null, shadowOf(conditions).nextStartedActivity)
        assertEquals(1, server.state.user("oobuser").getAsJsonArray("postLoginConditions").size())
    }

    @Test
    fun forgotPasswordShowsTheRecoveryPage() {
        PreferenceStore.putBoolean("selfServiceRecovery", true)
        PreferenceStore.putString("recoveryUrl", server.url() + "recovery")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<Button>(R.id.forgot_login_btn).performClick()
        val page = open(ForgotPasswordActivity::class.java, next(login))
        val web = page.findViewById<ViewGroup>(R.id.forgot_password_fragment).getChildAt(0) as WebView
        assertEquals(server.url() + "recovery", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun signUpShowsTheEnrolmentPage() {
        ConfigLookup.put(LoginPageConfiguration::class.java,
            Gson().fromJson("{\"registrationData\":{\"link\":\"https://enroll.bank.example/start\"}}", LoginPageConfiguration::class.java))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<Button>(R.id.sign_up_link).performClick()
        val page = open(RegistrationActivity::class.java, next(login))
        val web = page.findViewById<ViewGroup>(R.id.fragment_registration).getChildAt(0) as WebView
        assertEquals("https://enroll.bank.example/start", shadowOf(web).lastLoadedUrl)
        ConfigLookup.clear()
    }

    @Test
    fun locationsLinkOpensTheBranchesAndAtms() {
        PreferenceStore.putBoolean("locations", true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<Button>(R.id.locations_link).performClick()
        val locations = open(LocationsActivity::class.java, next(login))
        val list = locations.findViewById<ListView>(R.id.list_view)
        waitUntil { list.adapter != null }
        assertNotNull(list.adapter)
        assertEquals(3, list.adapter.count)
        assertTrue(list.adapter.getItem(0).toString().startsWith("Main Street Branch"))
    }

    @Test
    fun acceptedFingerprintOfferTurnsBiometricLoginOnForTheUser() {
        BiometricUtils.currentUserName = "jdoe"
        val settings = open(FingerPrintSettingsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FingerPrintSettingsActivity::class.java).putExtra("fingerprint_prompt_enable", true))
        val toggle = settings.findViewById<CompoundButton>(R.id.fingerprint_login_switch)
        assertTrue(toggle.isChecked)
        assertTrue(BiometricUtils.isBiometricLoginEnabled(settings))
        assertEquals("jdoe", SecurePreferences.decryptString(SecurePreferences.getStringForKey("biometricUser")))
        toggle.performClick()
        assertFalse(BiometricUtils.isBiometricLoginEnabled(settings))
    }

    @Test
    fun quickBalanceSetUpAfterLoginShowsTheBalancesOnASwipeAtTheLoginPage() {
        val account = JsonObject()
        account.addProperty("owner", "jdoe")
        account.addProperty("title", "Holiday Savings")
        account.addProperty("number", "****7788")
        account.addProperty("balance", "980.10")
        server.state.list("accounts").add(account)
        PreferenceStore.putBoolean("quickBalanceEnabled", true)
        PreferenceStore.putBoolean("quickBalanceAvailable", true)
        login("jdoe", "secret1")

        val settings = Robolectric.buildActivity(QuickBalanceSettingsActivity::class.java).setup()
        settings.get().findViewById<CompoundButton>(R.id.qb_device_switch).performClick()
        waitUntil { PreferenceStore.hasKey("qb_enabled_id") }
        settings.pause().stop()

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val start = SystemClock.uptimeMillis()
        login.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 200f, 100f, 0))
        login.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_MOVE, 200f, 250f, 0))
        login.dispatchTouchEvent(MotionEvent.obtain(start, start + 40, MotionEvent.ACTION_UP, 200f, 400f, 0))
        val quickBalance = open(QuickBalanceActivity::class.java, next(login))
        val status = quickBalance.findViewById<TextView>(R.id.quick_balance_status)
        waitUntil { status.text.contains("Holiday Savings") }
        assertTrue(status.text.toString(), status.text.contains("Holiday Savings ****7788   980.10"))
    }
}
