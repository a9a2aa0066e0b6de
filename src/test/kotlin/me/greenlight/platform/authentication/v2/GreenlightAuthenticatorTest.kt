/*
 * Drives GreenlightAuthenticator with a 401 response and watches the token refresh it triggers.
 * The token endpoint is an interceptor that records each form body sent and answers with
 * tokenEndpointCode, which a test sets before calling authenticate. The vault is seeded with an
 * old access and refresh token before every test. Assertions cover the retried request's header,
 * the form sent, what the vault holds afterwards, and the logout listeners.
 */
package me.greenlight.platform.authentication.v2

import android.content.Context
import org.robolectric.RuntimeEnvironment
import me.greenlight.platform.arch.auth.credentials.CredentialsStorageImpl
import me.greenlight.platform.authentication.AuthEventListener
import me.greenlight.platform.foundation.Analytics
import me.greenlight.platform.foundation.authentication.AccessToken
import me.greenlight.platform.foundation.authentication.TokenInfo
import me.greenlight.platform.foundation.authentication.TokenProvider
import me.greenlight.platform.foundation.log.Log
import me.greenlight.platform.foundation.log.Logger
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A 401 makes the authenticator refresh the stored token through the token endpoint, keep the new
 * token in the vault and retry with it; a 401 from the token endpoint logs the user out.
 * The token endpoint is answered by an interceptor, so nothing goes over the network.
 */
@RunWith(RobolectricTestRunner::class)
class GreenlightAuthenticatorTest {

    /**
     * Logging and analytics are no-ops; they are only needed to build the vault, credentials
     * storage and refresher.
     */
    private val logger = object : Logger {
        override fun log(log: Log) = Unit
    }
    private val analytics = object : Analytics {
        override fun logEvent(name: String, params: Map<String, Any?>) = Unit
    }
    /**
     * Holds the decoded form body of each token request, in order.
     */
    private val sentForms = mutableListOf<String>()
    /**
     * The token endpoint's status code. 200 returns the new token pair; any other code returns the
     * plain body "session ended".
     */
    private var tokenEndpointCode = 200

    private lateinit var vault: GreenlightTokenVault
    private lateinit var authenticator: GreenlightAuthenticator

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        vault = GreenlightTokenVault(context.getSharedPreferences("vault", Context.MODE_PRIVATE), logger)
        // The refresh form sent later carries the stored "old-refresh", so this seeding determines
        // the expected form text.
        vault.setTokenInfo(TokenInfo(AccessToken.Bearer("old-access", 3600), "old-refresh"))

        val tokenEndpoint = Interceptor { chain ->
            val buffer = Buffer()
            // Requires the token request to carry a body; the body is copied into a buffer so it
            // can be read as UTF-8.
            chain.request().body!!.writeTo(buffer)
            sentForms += buffer.readUtf8()
            val body = if (tokenEndpointCode == 200) {
                """{"access_token":"new-access","refresh_token":"new-refresh","expires_in":7200,"token_type":"Bearer"}"""
            } else {
                "session ended"
            }
            // The response is built without calling chain.proceed, so the identity host in the
            // base URL is never contacted.
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(tokenEndpointCode)
                .message("status")
                .body(body.toResponseBody("application/json".toMediaType()))
                .build()
        }
        val api = Retrofit.Builder()
            .baseUrl("https://identity.example/")
            .client(OkHttpClient.Builder().addInterceptor(tokenEndpoint).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AccessTokenApi::class.java)

        // Three follow-ups are allowed, and one 401 needs only one refresh, so the retry is never
        // cut off.
        authenticator = GreenlightAuthenticator(
            tokenVault = vault,
            credentialsStorage = CredentialsStorageImpl(
                context.getSharedPreferences("credentials", Context.MODE_PRIVATE),
                analytics,
            ),
            tokenProvider = object : TokenProvider {
                // Fails if called, so a passing test shows the retry's token came from the refresh
                // path.
                override fun obtainToken(): Result<TokenInfo> = Result.failure(IllegalStateException("not used"))
            },
            tokenRefresher = TokenRefresher(api, "device-1", 3, logger),
            maxAuthFollowUps = 3,
            logger = logger,
        )
    }

    /**
     * A 401 for a request that carried the stored access token "old-access".
     */
    private fun unauthorized(): Response {
        val request = Request.Builder()
            .url("https://api.example/v1/family")
            .header(GreenlightAuthenticator.AUTHORIZATION_HEADER, "old-access")
            .build()
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(401)
            .message("Unauthorized")
            .build()
    }

    @Test
    fun refreshesTheTokenStoresItAndRetries() {
        // A null route is accepted; the retried request, or null when no retry is made, is the
        // whole result.
        val retry = authenticator.authenticate(null, unauthorized())

        assertEquals("new-access", retry!!.header(GreenlightAuthenticator.AUTHORIZATION_HEADER))
        // Exactly one token request was sent. Its form carries the refresh grant, the device id
        // given to TokenRefresher, and the old refresh token.
        assertEquals("grant_type=refresh_token&device_id=device-1&refresh_token=old-refresh", sentForms.single())
        val stored = vault.tokenInfo()!!
        // The endpoint's expires_in of 7200 becomes the lifetime of the stored Bearer token.
        assertEquals(AccessToken.Bearer("new-access", 7200), stored.accessToken)
        assertEquals("new-refresh", stored.refreshToken)
    }

    @Test
    fun logsOutWhenTheTokenEndpointAnswers401() {
        tokenEndpointCode = 401
        val logoutMessages = mutableListOf<String?>()
        authenticator.register(object : AuthEventListener {
            override fun onTokenRefreshFailed(exception: Exception?, message: String?) = Unit
            override fun onLogoutRequested(message: String?) {
                logoutMessages += message
            }
        })

        // A null result means OkHttp makes no retry.
        assertNull(authenticator.authenticate(null, unauthorized()))
        // The listener receives the token endpoint's response body as its logout message, exactly
        // once.
        assertEquals(listOf<String?>("session ended"), logoutMessages)
        // The stored tokens are cleared on logout.
        assertNull(vault.tokenInfo())
    }

    @Test
    fun aListenerMayUnregisterItselfWhenToldOfTheLogout() {
        tokenEndpointCode = 401
        val logoutMessages = mutableListOf<String?>()
        authenticator.register(object : AuthEventListener {
            override fun onTokenRefreshFailed(exception: Exception?, message: String?) = Unit
            override fun onLogoutRequested(message: String?) {
                logoutMessages += message
                // The listener unregisters itself while the authenticator is notifying it. The
                // test passes only if this does not throw and the message was delivered once.
                authenticator.unregister(this)
            }
        })

        assertNull(authenticator.authenticate(null, unauthorized()))
        assertEquals(listOf<String?>("session ended"), logoutMessages)
    }
}
