/*
 * Checks two ways a submit from the login page does not go on. With a wrong password, the server
 * refuses the login: its message appears in the newest dialog and no screen is started. With an
 * empty field, the submit stops in the app and moves focus to the first empty field, with no
 * dialog shown and no service started.
 */
package com.banking.bankinglibrary.activities.fragment

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.components.EditTextMasking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * The login submit job from the launcher against the bank's server stand-in: a wrong password is
 * refused, the server's message is shown and the login page stays (an accepted login is
 * LoginToHomeTest's); an empty user ID or password is focused, with no dialog and nothing sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginSubmitTest {
    /**
     * Output goes to an in-memory stream; stop() ends this instance after each test.
     */
    private val start = AppStart(PrintStream(ByteArrayOutputStream()))

    @After
    fun stop() = start.stop()

    @Test
    fun refusedLoginShowsTheServersError() {
        val login = start.run()!!
        (login.findViewById<View>(R.id.Edt_UserId) as EditTextMasking).setUnmaskedText("jdoe")
        login.findViewById<EditText>(R.id.Edt_Password)!!.setText("wrong")
        login.findViewById<Button>(R.id.Btn_Login)!!.performClick()

        var dialog: Dialog? = null
        // The newest dialog is read again on every pass, because the server's answer arrives after
        // the click and may bring a later dialog.
        assertTrue(AppStart.idleUntil {
            dialog = ShadowDialog.getLatestDialog()
            dialog != null && AppStart.texts(dialog!!.window!!.decorView).contains("The user ID or password is incorrect.")
        })
        // No activity was started, so the login page stays.
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    @Test
    fun anEmptyFieldIsFocusedWithNoDialogAndNothingSent() {
        val login = start.run()!!
        val userId = login.findViewById<EditTextMasking>(R.id.Edt_UserId)
        val password = login.findViewById<EditText>(R.id.Edt_Password)!!
        val signOn = login.findViewById<Button>(R.id.Btn_Login)!!
        // With both fields empty, the user ID takes focus. The button stays enabled, so the submit
        // did not lock the form.
        signOn.performClick()
        // idle runs the tasks already queued, so any dialog or start that the click posted would
        // have happened by now.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(userId.hasFocus() && signOn.isEnabled)
        assertEquals(emptyList<Any>(), AppStart.dialogsOn(login))

        userId.setUnmaskedText("jdoe")
        // Only the password is empty now, so focus should move to it.
        signOn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(password.hasFocus() && signOn.isEnabled)
        assertEquals(emptyList<Any>(), AppStart.dialogsOn(login))
        // No started service is taken as no request going out.
        assertEquals(null, shadowOf(login.application).nextStartedService)
    }
}
