/*
 * Checks the integration-user lookup that the receipts screen starts, against a mock server that
 * answers only the integrationUsers path. setUp points the receipts base URL at the server and
 * stores the vault session, consumer credentials and auth id that the request and its signature
 * are built from. tearDown clears these along with the stored data container. The test hosts the
 * receipts fragment in a TransferActivity. Robolectric only records service starts, so the test
 * runs NetworkService by hand for each recorded intent until the lookup reaches the server.
 */
package com.banking.bankinglibrary.activities.fragment

import android.os.Looper
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.TransferActivity
import com.banking.bankinglibrary.model.datacontainer.receipts.IntegrationUserDataContainer
import com.banking.bankinglibrary.model.request.ReceiptsBaseRequest
import com.banking.bankinglibrary.services.NetworkService
import com.banking.bankinglibrary.utils.PreferenceStore
import credentials.SecureVault
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
import session.SessionManager
import util.HashUtils
import java.util.concurrent.TimeUnit

/**
 * The receipts screen asks the receipts service for the user's integration user
 * (IntegrationUserRequest through NetworkService), signed with the session's consumer key (OAuth
 * 1), and keeps the user it answers with.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptsIntegrationUserTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Every other path gets a 404, so a stray request never passes for the lookup.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/v1/integrationUsers")) {
                    MockResponse().setBody("""{"integrationUserInternalId":"iu-1"}""")
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
        server.start()
        PreferenceStore.putString(ReceiptsBaseRequest.KEY_SENSIBILL_BASE_URL, server.url("/").toString())
        SecureVault.setCurrentSession("receipts-user")
        // The consumer key saved here is the one the signature header must name.
        HashUtils.saveCredentials("consumer-key", "consumer-secret")
        // The auth id is sent as institutionUserId in the request's query.
        SessionManager.getInstance().authId = "user-9"
    }

    @After
    fun tearDown() {
        server.shutdown()
        SecureVault.setCurrentSession(null)
        SessionManager.getInstance().authId = ""
        // Removing the container stops a stored integration user from ending a later test's wait
        // early.
        SessionManager.getInstance().putDataContainer(IntegrationUserDataContainer::class.java.name, null)
    }

    @Test
    fun receiptsScreenGetsTheIntegrationUser() {
        val host = Robolectric.buildActivity(TransferActivity::class.java).setup().get()
        val receipts = ReceiptsHandlerFragment()
        host.registerFragment(receipts, R.id.fragment_feature)
        host.supportFragmentManager.beginTransaction().replace(R.id.fragment_feature, receipts).commitNow()
        val app = RuntimeEnvironment.getApplication()
        var request: RecordedRequest? = null
        // Each pass runs main-thread work, takes the next recorded service intent and runs
        // NetworkService with it. The loop ends at the lookup request, or breaks when no intent is
        // left; request then stays null and the !! below fails.
        while (request == null) {
            shadowOf(Looper.getMainLooper()).idle()
            val service = shadowOf(app).nextStartedService ?: break
            Robolectric.buildService(NetworkService::class.java, service).create().startCommand(0, 1)
            // A request to another path is discarded; takeRequest gives null if nothing arrives
            // within 2 s.
            request = server.takeRequest(2, TimeUnit.SECONDS)?.takeIf { it.path!!.startsWith("/v1/integrationUsers") }
        }
        assertEquals("/v1/integrationUsers?institutionId=0000&institutionUserId=user-9", request!!.path)
        val signature = request.getHeader("x-oauth1-token")!!
        // The header itself is the failure message, so a mismatch shows the whole signature.
        assertTrue(signature, signature.startsWith("OAuth ") && signature.contains("oauth_consumer_key=\"consumer-key\"")
                && signature.contains("oauth_signature=\""))

        var user: IntegrationUserDataContainer? = null
        // The answered user is stored later, so the session is polled up to 100 times with 50 ms
        // sleeps between main-looper runs.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            user = SessionManager.getInstance().getDataContainer(IntegrationUserDataContainer::class.java.name) as IntegrationUserDataContainer?
            if (user != null) break
            Thread.sleep(50)
        }
        assertEquals("iu-1", user!!.integrationUserInternalId)
    }
}
