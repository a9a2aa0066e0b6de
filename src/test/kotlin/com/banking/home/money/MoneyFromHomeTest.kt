package com.banking.home.money

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.activities.LoginActivity
import com.banking.bankinglibrary.activities.MessagesActivity
import com.banking.bankinglibrary.activities.fragment.MessagesFragment
import com.banking.bankinglibrary.components.EditTextMasking
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.services.LoginService
import com.banking.bankinglibrary.utils.PostLoginConditionsHelper
import com.banking.bankinglibrary.utils.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pushsettings.PushPreferences
import stubs.bankserver.BankServer
import java.time.Duration

/**
 * Money jobs from the home page after a login, against the bank server stand-in: the message
 * centre lists the user's notifications.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyFromHomeTest {
    private lateinit var server: BankServer

    @Before
    fun startServer() {
        // The message centre's handler is static: a message centre another test left open holds it.
        MessagesFragment.messageHandler = null
        server = BankServer.start(0)
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url())
    }

    @After
    fun stopServer() {
        server.stop()
        PostLoginConditionsHelper.setPostLoginConditions(null)
    }

    /** Logs in as jdoe and follows the screens the login opens, up to the accounts screen. */
    private fun logInToHome(): Activity {
        PushPreferences.setLocationPrimingHandled(true)
        var screen: Activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        (screen.findViewById<View>(R.id.Edt_UserId) as EditTextMasking).setUnmaskedText("jdoe")
        screen.findViewById<EditText>(R.id.Edt_Password)!!.setText("secret1")
        screen.findViewById<Button>(R.id.Btn_Login)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        Robolectric.buildService(LoginService::class.java, service).create().startCommand(0, 1)
        while (screen !is AccountDetailActivity) {
            var next: Intent? = null
            val current = screen
            awaitMain { next = shadowOf(current).nextStartedActivity; next != null }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next!!.component!!.className) as Class<Activity>
            screen = Robolectric.buildActivity(type, next).setup().get()
        }
        return screen
    }

    private fun awaitMain(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun messageCentreListsTheUsersNotifications() {
        val home = logInToHome()
        awaitMain { textView(home.window.decorView, "Messages") != null }
        while (shadowOf(home).nextStartedActivity != null) { /* the screens the login started */ }

        textView(home.window.decorView, "Messages")!!.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(MessagesActivity::class.java.name, next.component!!.className)
        val messages = Robolectric.buildActivity(MessagesActivity::class.java, next).setup().get()
        awaitMain { texts(messages.window.decorView).contains("Low balance") }
        val shown = texts(messages.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Low balance", "Your December statement is ready.")))
    }

    private fun textView(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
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
