/*
 * Configures the shared DepositModel against a LocalDepositServer that reports the member as
 * registered, then adds DepositFragment to an activity and selects the first account. The test
 * waits on the main looper until the model is registered, then until the take-photos button is
 * enabled. Finally it checks that the account's deposit starts with one item.
 * RealSpinnerSelectionShadow is installed so that spinner selection behaves as it does on a
 * device.
 */
package com.alvetec.rdcframework.activities

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.theme.Account2
import com.alvetec.rdcframework.LocalDepositServer
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.RealSpinnerSelectionShadow
import com.alvetec.rdcframework.model.DepositModel
import com.alvetec.rdcframework.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** D2: a registered member picks an account and the deposit's first check is ready to be photographed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealSpinnerSelectionShadow::class])
class DepositFragmentTest {
    @Test
    fun pickingAnAccountStartsADepositWithOneCheck() {
        LocalDepositServer(mapOf("GET /rdc/registration" to """{"status":"REGISTERED"}""")).use { server ->
            val account = Account2("member2", "acct2", "Checking")
            val model = DepositModel.getInstance()
            // The server URL already ends in /rdc/, so the model's requests resolve under that
            // path, as in GET /rdc/registration.
            model.configure(RuntimeEnvironment.getApplication(), server.url, account, listOf(account), 5000.0)
            // Registration is fetched asynchronously, and waitFor idles the main looper until the
            // status arrives or 10 s pass.
            assertTrue(waitFor { model.registrationStatus() == DepositModel.RDCRegistrationStatus.REGISTERED })

            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            // The theme is set before setup, so the fragment's views inflate under the rdc theme.
            controller.get().setTheme(R.style.rdcTheme)
            val activity = controller.setup().get()
            val fragment = DepositFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

            // Selecting index 0 of the one-account list is what starts the deposit for that
            // account.
            model.selectAccount(0)

            assertTrue(waitFor { fragment.view?.findViewById<View>(R.id.buttonTakePhotos)?.isEnabled == true })
            assertEquals(1, model.getDeposit(account).value!!.itemCount())
            // Tears the activity down inside use, so it is gone before the server closes.
            controller.pause().stop().destroy()
        }
    }
}
