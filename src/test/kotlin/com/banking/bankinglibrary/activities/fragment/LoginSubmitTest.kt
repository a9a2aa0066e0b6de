package com.banking.bankinglibrary.activities.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.activities.LoginActivity
import com.banking.bankinglibrary.activities.PostLoginConditionsActivity
import com.banking.bankinglibrary.components.EditTextMasking
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.services.LoginService
import com.banking.bankinglibrary.utils.PreferenceStore
import okhttp3.mockwebserver.MockResponse
import pushsettings.PushPreferences
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * The login submit job: the user name and password typed on the login page are posted to the
 * backend the app's setting points at (a local server here); its answer leads on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginSubmitTest {
    private val server = MockWebServer()

    @Before
    fun startServer() {
        server.start()
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString())
    }

    @After
    fun stopServer() {
        server.shutdown()
    }

    /** Types the credentials, taps login, and runs the login service the screen starts. */
    private fun submit(login: Activity) {
        (login.findViewById<View>(R.id.Edt_UserId) as EditTextMasking).setUnmaskedText("jdoe")
        login.findViewById<EditText>(R.id.Edt_Password)!!.setText("secret1")
        login.findViewById<Button>(R.id.Btn_Login)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val app = RuntimeEnvironment.getApplication()
        val service = shadowOf(app).nextStartedService
        assertEquals(LoginService::class.java.name, service.component!!.className)
        Robolectric.buildService(LoginService::class.java, service).create().startCommand(0, 1)

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/v1/authentications", request.path)
        assertTrue(request.body.readUtf8().contains("\"userName\":\"jdoe\""))
    }

    /** Lets the service's answer reach the main thread and the screens it opens. */
    private fun awaitMain(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun acceptedLoginOpensPostLoginConditionsThenTheAccounts() {
        server.enqueue(
            MockResponse().setResponseCode(200).setBody(
                "{\"mfaType\":\"SECONDARY_AUTHENTICATION\",\"mfaStatus\":\"ACCEPTED\"," +
                    "\"postLoginConditions\":[\"PERMISSION_PRIMING\"]}"
            )
        )
        // The permission prompt was answered on this device before, so the condition passes.
        PushPreferences.setLocationPrimingHandled(true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        submit(login)

        var next: android.content.Intent? = null
        awaitMain { next = shadowOf(login).nextStartedActivity; next != null }
        assertEquals(PostLoginConditionsActivity::class.java.name, next!!.component!!.className)

        val conditions = Robolectric.buildActivity(PostLoginConditionsActivity::class.java, next).setup().get()
        val accounts = shadowOf(conditions).nextStartedActivity
        assertEquals(AccountDetailActivity::class.java.name, accounts.component!!.className)
    }

    @Test
    fun refusedLoginShowsTheServersError() {
        server.enqueue(
            MockResponse().setResponseCode(400)
                .setBody("{\"code\":\"AUTH_10001\",\"message\":\"The user ID or password is incorrect.\"}")
        )
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        submit(login)

        var dialog: Dialog? = null
        awaitMain {
            dialog = ShadowDialog.getLatestDialog()
            dialog != null && texts(dialog!!.window!!.decorView).contains("The user ID or password is incorrect.")
        }
        assertNotNull(dialog)
        assertTrue(texts(dialog!!.window!!.decorView).toString(),
            texts(dialog!!.window!!.decorView).contains("The user ID or password is incorrect."))
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (view is TextView) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }
}
