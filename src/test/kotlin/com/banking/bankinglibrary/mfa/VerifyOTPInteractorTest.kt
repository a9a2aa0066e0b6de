/*
 * Wires the verification state manager to a ProfileLinkingInteractor and
 * ProfileLinkingPresenterImpl by hand. It sends a header built from a code and a contact action
 * id, then waits for the client credentials to reach the state manager's view model. The
 * application's ApiService answers with a consumerKey and consumerSecret and records the request,
 * whose path and Authorization header are then checked.
 */
package com.banking.bankinglibrary.mfa

import android.os.Looper
import authheader.AuthorizationHeaders
import com.banking.bankinglibrary.utils.Utils
import com.banking.core.commands.CommandTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A one-time code entered on the verification screen goes, as VerifyOTPStateBinder wires it,
 * through the interactor and AccessTokenCommand to the server; in a plain login the client
 * credentials of the reply reach the state manager the screen observes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CommandTestApplication::class)
class VerifyOTPInteractorTest {

    @Test
    fun verifiedCodeGivesTheClientCredentialsToTheScreen() {
        val app = RuntimeEnvironment.getApplication() as CommandTestApplication
        Utils.setContext(app)
        app.reply = """{"consumerKey":"ck-1","consumerSecret":"cs-1"}"""
        val stateManager = VerifyOTPViewModelFactory().create(VerifyOTPStateManager::class.java)
        val presenter = ProfileLinkingPresenterImpl()
        val interactor = ProfileLinkingInteractor(app)
        interactor.presenter = presenter
        presenter.controller = stateManager
        // Unlike the initiate flow, the state manager reaches the interactor through navigator,
        // and the presenter's controller closes the loop back to it.
        stateManager.navigator = interactor

        val header = AuthorizationHeaders.generateAuthorizationHeader("123456", "text-1")
        stateManager.navigator!!.requestAccessToken(header)

        val deadline = System.currentTimeMillis() + 10_000
        while (stateManager.currentVerifyOTPViewModel.value == null &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("ck-1", stateManager.currentVerifyOTPViewModel.value?.responseModel?.consumerKey)
        assertEquals("cs-1", stateManager.currentVerifyOTPViewModel.value?.responseModel?.consumerSecret)
        assertTrue(app.lastRequest!!.url.encodedPath.endsWith("/identity/oauth/clientCredentials"))
        // The header built for code 123456 and contact action text-1 is sent unchanged as
        // Authorization.
        assertEquals(header, app.lastRequest!!.header("Authorization"))
    }
}
