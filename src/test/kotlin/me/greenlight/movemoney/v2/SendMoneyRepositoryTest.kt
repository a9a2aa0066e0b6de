/*
 * Checks against a local MockWebServer that getScreenDetails turns an HTTP 500 into a failed
 * Result and sends the child id as the child_id query parameter.
 */
package me.greenlight.movemoney.v2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.greenlight.movemoney.moveMoneyApi
import me.greenlight.movemoney.v2.sendmoney.SendMoneyRepository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** C8: the send-money screen is loaded for the chosen child; a server error is a failed Result. */
class SendMoneyRepositoryTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun screenDetailsAreAskedForTheChild() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))

        assertTrue(SendMoneyRepository(server.moveMoneyApi(), Dispatchers.Unconfined).getScreenDetails("7").isFailure)
        // takeRequest returns the request the server recorded, so the path shows the URL the
        // repository built from "7".
        assertEquals("/v1/money-movement-bff/send-money?child_id=7", server.takeRequest().path)
    }
}
