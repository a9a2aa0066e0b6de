/*
 * Drives the edit-contact confirmation through a state manager, presenter and interactor wired
 * into a loop by hand, with the test application's ApiService answering in process. The call
 * leaves through the interactor, its reply comes back through the presenter to the state manager,
 * and the test polls that state manager's view model. It then checks both the request the
 * application recorded and the id read back from the reply.
 */
package com.banking.bankinglibrary.mfa

import android.os.Looper
import com.banking.core.commands.CommandTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ContactAction
import unnamed.ContactActionType
import unnamed.MfaContactOption

/**
 * The edit-contact screen's Update button (onConfirmContact on the wired interactor) asks the
 * server for a code for the new number, and the reply's id is what the verify screen is opened
 * with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CommandTestApplication::class)
class ConfirmContactOTPTest {

    @Test
    fun editedNumberIsCalledAndReplyIdGoesToVerification() {
        val app = RuntimeEnvironment.getApplication() as CommandTestApplication
        // Set before the call, because the test application's ApiService answers every request
        // with this string, so here the reply's id is contact-9.
        app.reply = "{\"id\":\"contact-9\"}"
        val stateManager = InitiateOTPStateManagerFactory().create(InitiateOTPStateManager::class.java)
        val presenter = InitiateOTPPresenterImpl()
        val interactor = InitiateOTPInteractor(app)
        interactor.presenter = presenter
        stateManager.listener = interactor
        presenter.controller = stateManager
        val edited = MfaContactOption(
            "(***) ***-1234",
            listOf(ContactAction("text-1", ContactActionType.Text), ContactAction("call-1", ContactActionType.Call))
        )

        // The edited option offers text-1 and call-1. Called with the new number, true and "Call
        // me", the request body is expected to name VOICE, call-1 and that number.
        stateManager.listener!!.onConfirmContact("+15550001111", true, "Call me", edited)

        val deadline = System.currentTimeMillis() + 10_000
        while (stateManager.getCurrentInitiateOTPViewModel().value == null &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val body = app.lastBody!!
        assertTrue(body, body.contains("\"VOICE\"") && body.contains("\"call-1\"") && body.contains("+15550001111"))
        val reply = stateManager.getCurrentInitiateOTPViewModel().value!!.responseModel!!
        assertEquals("contact-9", ContactOptionsHelper.getContactActionId(reply))
    }
}
