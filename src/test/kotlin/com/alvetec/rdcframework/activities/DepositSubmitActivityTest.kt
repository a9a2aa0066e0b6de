/*
 * Configures DepositModel against a LocalDepositServer that answers the deposit POST with
 * reference id 42, then opens DepositSubmitActivity and waits for it to set RESULT_FIRST_USER. The
 * model must then hold 42 as its reference id, the title must read the processed string, and the
 * server must have seen the POST.
 */
package com.alvetec.rdcframework.activities

import android.app.Activity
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
import org.robolectric.Shadows.shadowOf

/** D4: the submit screen sends the deposit and shows the server's reference. */
@RunWith(RobolectricTestRunner::class)
class DepositSubmitActivityTest {
    @Test
    fun submittedDepositGetsItsReference() {
        LocalDepositServer(
            mapOf(
                "GET /rdc/registration" to """{"status":"REGISTERED"}""",
                "POST /rdc/deposits" to """{"referenceId":42,"status":"Accepted","reference":"Thank you"}"""
            )
        ).use { server ->
            val account = Account2("member4", "acct4", "Savings")
            val model = DepositModel.getInstance()
            model.configure(RuntimeEnvironment.getApplication(), server.url, account, listOf(account), 5000.0)
            model.selectAccount(0)
            // Waits for registration before the activity is built, so the submit screen starts
            // with a registered member.
            assertTrue(waitFor { model.registrationStatus() == DepositModel.RDCRegistrationStatus.REGISTERED })

            val activity = Robolectric.buildActivity(DepositSubmitActivity::class.java).setup().get()

            // No button is pressed, so the submission goes out on its own once the activity is set
            // up.
            assertTrue(waitFor { shadowOf(activity).resultCode == Activity.RESULT_FIRST_USER })
            // The JSON number 42 comes back as a Long.
            assertEquals(42L, model.referenceId)
            assertEquals(activity.getString(R.string.rdc_processed), activity.title.toString())
            assertTrue(server.requests.contains("POST /rdc/deposits"))
        }
    }
}
