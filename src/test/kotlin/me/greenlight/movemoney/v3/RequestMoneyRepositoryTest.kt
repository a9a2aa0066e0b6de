/*
 * Checks that a 404 from the request-money endpoint comes back from getScreenDetails as a failed
 * Result, not as a thrown error. It also checks that the call goes to the request-money path.
 */
package me.greenlight.movemoney.v3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.greenlight.movemoney.moveMoneyApi
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyRepository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** C10: the request-money screen loads from its endpoint; errors come back as a failed Result. */
class RequestMoneyRepositoryTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun screenDetailsFailureIsAResult() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(404))

        // Unconfined runs the call on the current thread, inside runBlocking.
        assertTrue(RequestMoneyRepository(server.moveMoneyApi(), Dispatchers.Unconfined).getScreenDetails().isFailure)
        assertEquals("/v1/money-movement-bff/request-money", server.takeRequest().path)
    }
}
