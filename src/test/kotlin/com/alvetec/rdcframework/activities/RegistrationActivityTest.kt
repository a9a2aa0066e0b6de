/*
 * Drives deposit registration against a local server that answers GET with UNREGISTERED and POST
 * with REGISTERED. The shared DepositModel is configured with the server's URL, and the test waits
 * until the model reports UNREGISTERED before it opens RegistrationActivity and taps accept. That
 * order matters, because the screen must start with the unregistered status already in the model.
 */
package com.alvetec.rdcframework.activities

import android.view.View
import app.theme.Account2
import com.alvetec.rdcframework.LocalDepositServer
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** D1: an unregistered member accepts the deposit terms. */
@RunWith(RobolectricTestRunner::class)
class RegistrationActivityTest {
    @Test
    fun acceptingTheTermsRegistersTheMemberAndClosesTheScreen() {
        // The server's replies are keyed by "METHOD path", and its requests list holds the same
        // form. Because it is opened with use, it is closed when the block ends, even when an
        // assertion fails.
        LocalDepositServer(
            mapOf(
                "GET /rdc/registration" to """{"status":"UNREGISTERED"}""",
                "POST /rdc/registration" to """{"status":"REGISTERED"}"""
            )
        ).use { server ->
            val account = Account2("member1", "acct1", "Checking")
            val model = DepositModel.getInstance()
            // The same account is passed both as the selected account and as the only entry in the
            // account list.
            model.configure(RuntimeEnvironment.getApplication(), server.url, account, listOf(account), 5000.0)
            // The status comes from the GET reply, which arrives after configure returns. waitFor
            // reports whether the condition became true, and assertTrue fails the test if it never
            // does.
            assertTrue(waitFor { model.registrationStatus() == DepositModel.RDCRegistrationStatus.UNREGISTERED })

            val activity = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
            activity.findViewById<View>(R.id.rdc_accept_agreement).performClick()

            // Accepting sends the POST, and the screen finishes only after that. Reading the
            // status before isFinishing could still see UNREGISTERED.
            assertTrue(waitFor { activity.isFinishing })
            assertEquals(DepositModel.RDCRegistrationStatus.REGISTERED, model.registrationStatus())
            assertTrue(server.requests.contains("POST /rdc/registration"))
        }
    }
}
