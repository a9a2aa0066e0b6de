/*
 * Runs InitiateOTPCommand against CommandTestApplication's ApiService and waits on a latch for
 * either callback. It then checks the model and the request's path, query and body.
 */
package com.banking.core.commands

import com.banking.core.models.request.InitiateOTPRequestBody
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.InitiateOTPResponseModel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CommandTestApplication::class)
class InitiateOTPCommandTest {

    @Test
    fun initiatePostsTheChosenContactAndReportsSuccess() {
        val app = RuntimeEnvironment.getApplication() as CommandTestApplication
        // The test blocks on this latch instead of idling the looper, which works because the
        // application's Retrofit runs callbacks where the call completes.
        val done = CountDownLatch(1)

        InitiateOTPCommand(
            app,
            InitiateOTPRequestBody(email = InitiateOTPRequestBody.EmailModel(id = "email-1")),
            object : InitiateOTPCommand.Callback {
                override fun onInitiateOTPSuccess(model: InitiateOTPResponseModel?) {
                    resultModel = model
                    done.countDown()
                }

                override fun onInitiateOTPFailure(response: ErrorResponse) {
                    // Failure counts down too, so the wait ends early and the null resultModel
                    // fails the test.
                    done.countDown()
                }
            }
        ).execute()

        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertNotNull(resultModel)
        assertEquals("/v1/authentications", app.lastRequest!!.url.encodedPath)
        assertEquals("INITIATE", app.lastRequest!!.url.queryParameter("mfaOperation"))
        assertTrue(app.lastBody!!.contains("\"email-1\""))
    }

    /**
     * Written from the callback and read after the latch releases.
     */
    private var resultModel: InitiateOTPResponseModel? = null
}
