/*
 * Checks that the partner repository reads the referral offer from the partner referrals endpoint,
 * and that a failed call throws instead of returning a value. The two queued answers are served in
 * order: first a full referral, then a 503.
 */
package me.greenlight.partner.data

import java.io.IOException
import kotlinx.coroutines.runBlocking
import me.greenlight.partner.data.api.PartnerApi
import me.greenlight.partner.data.repository.PartnerRepositoryImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** C18: the referral offer shown on the dashboard comes from the partner referrals endpoint. */
class ReferralRepositoryTest {
    private val server = MockWebServer().apply { start() }
    private val repository = PartnerRepositoryImpl(
        Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(PartnerApi::class.java)
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun referralIsReadAndErrorsAreThrown() = runBlocking {
        // ${'$'} puts a literal dollar sign in the raw string, where a bare $ would start a
        // template.
        server.enqueue(MockResponse().setBody("""{"isPartnerReferralEnabled":true,"sharingText":"Join us",
            "partnerReferral":{"referralTitle":"Get ${'$'}5","referralText":"Invite","referralCtaText":"Share",
            "referralBodyLogo":"b","referralHeaderLogo":"h"}}"""))
        server.enqueue(MockResponse().setResponseCode(503).setBody("down"))

        val referral = repository.getReferral()
        assertTrue(referral.isPartnerReferralEnabled)
        assertEquals("Get ${'$'}5", referral.partnerReferral.referralTitle)
        assertEquals("/v1/partner-enablement-bff/partner-sdk/referrals", server.takeRequest().path)

        // The 503 with the body "down" is expected to throw an IOException whose message is that
        // body.
        val error = runCatching { repository.getReferral() }.exceptionOrNull()
        assertTrue(error is IOException)
        assertEquals("down", error?.message)
    }
}
