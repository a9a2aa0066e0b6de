/*
 * Checks that BackendProxyLogger posts a logged exception to the observability logs endpoint, with
 * the configured partner logging id in the body.
 */
package me.greenlight.partner.logging

import java.util.concurrent.TimeUnit
import me.greenlight.partner.data.api.LogsApi
import me.greenlight.platform.featuretoggle.BaseFeatureToggleProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** C20: an SDK error is sent to the observability endpoint, tagged with the partner's logging id. */
class BackendProxyLoggerTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun errorIsPostedToLogsEndpoint() {
        // The 204 answers the post with no content.
        server.enqueue(MockResponse().setResponseCode(204))
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(LogsApi::class.java)
        val config = PartnerLoggingConfig().apply { partnerLoggingId = "bank-1" }

        BackendProxyLogger(api, BaseFeatureToggleProvider(emptyList()), config).log(IllegalStateException("boom"))

        // Waits up to 10 seconds because the post may be sent off the test thread; takeRequest
        // returns null on timeout, and !! then fails the test.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v1/observability/logs", request.path)
        val body = request.body.readUtf8()
        // Passing body as the message prints it when the check fails.
        assertTrue(body, body.contains("\"partner\":\"bank-1\"") && body.contains("boom"))
    }
}
