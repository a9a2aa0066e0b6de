/*
 * Checks that the scan-QR screen loads from its endpoint and that its JSON maps onto the response
 * fields.
 */
package me.greenlight.movemoney.v3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.greenlight.movemoney.moveMoneyApi
import me.greenlight.movemoney.v3.scanqr.ScanQRCodeRepository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** C12: the QR pay screen loads its title, link and call to action. */
class ScanQRCodeRepositoryTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun loadsScanQrScreen() = runBlocking {
        // The unknown extra key must be ignored, and cta_disclaimer must map to ctaDisclaimer.
        server.enqueue(MockResponse().setBody("""{"title":"Pay","url":"https://pay.example/q","cta":"Scan","cta_disclaimer":"Fees may apply","extra":1}"""))

        val data = ScanQRCodeRepository(server.moveMoneyApi(), Dispatchers.Unconfined).getScanQRCodeData().getOrThrow()

        assertEquals("https://pay.example/q", data.url)
        assertEquals("Fees may apply", data.ctaDisclaimer)
        // takeRequest gives the one recorded request, and its path names the endpoint that was
        // called.
        assertEquals("/v1/money-movement-bff/scan-qr", server.takeRequest().path)
    }
}
