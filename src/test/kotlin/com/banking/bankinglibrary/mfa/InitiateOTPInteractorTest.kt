/*
 * Sends an email-option request into the hand-wired interactor, presenter and state-manager loop
 * and waits for the reply to land in the state manager's view model. The application's ApiService
 * answers with its default {}, which still yields a non-null response model. The checks cover the
 * loading flag and the recorded request.
 */
package com.banking.bankinglibrary.mfa

import android.os.Looper
import com.banking.core.commands.CommandTestApplication
import com.banking.core.models.request.InitiateOTPRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An MFA option choice goes through the interactor, presenter and InitiateOTPCommand to the
 * state manager the screens observe (wired as InitiateOTPStateBinder wires it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CommandTestApplication::class)
class InitiateOTPInteractorTest {

    @Test
    fun chosenEmailOptionReachesTheStateManager() {
        val app = RuntimeEnvironment.getApplication() as CommandTestApplication
        val stateManager = InitiateOTPStateManagerFactory().create(InitiateOTPStateManager::class.java)
        val presenter = InitiateOTPPresenterImpl()
        val interactor = InitiateOTPInteractor(app)
        interactor.presenter = presenter
        stateManager.listener = interactor
        presenter.controller = stateManager

        stateManager.listener!!.requestInitiateOTP(
            InitiateOTPRequestBody(email = InitiateOTPRequestBody.EmailModel(id = "email-1"))
        )

        // The reply can finish off the test thread, and main-looper work runs only when the shadow
        // looper is idled. So each 20 ms pass idles it and sleeps, until the view model is set or
        // 10 seconds have gone.
        val deadline = System.currentTimeMillis() + 10_000
        while (stateManager.getCurrentInitiateOTPViewModel().value == null &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertNotNull(stateManager.getCurrentInitiateOTPViewModel().value?.responseModel)
        assertFalse(stateManager.isLoading())
        assertEquals("INITIATE", app.lastRequest!!.url.queryParameter("mfaOperation"))
        assertTrue(app.lastBody!!.contains("\"email-1\""))
    }
}
