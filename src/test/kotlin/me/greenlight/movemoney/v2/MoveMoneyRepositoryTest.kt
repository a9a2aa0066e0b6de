/*
 * Runs MoveMoneyRepository against a local MockWebServer with three queued responses. The server
 * hands them out in order, one per fetchProcessorClientToken call.
 */
package me.greenlight.movemoney.v2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.greenlight.movemoney.moveMoneyApi
import me.greenlight.movemoney.v2.movemoney.MoveMoneyRepository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** C7: move money gets the card processor's client token; a blank token or an HTTP error is a failure. */
class MoveMoneyRepositoryTest {
    /**
     * The server starts when the test instance is built, because the API's base URL needs its
     * port; stop shuts it down after each test.
     */
    private val server = MockWebServer().apply { start() }
    private val repository = MoveMoneyRepository(server.moveMoneyApi(), Dispatchers.Unconfined)

    @After
    fun stop() = server.shutdown()

    @Test
    fun processorTokenIsReadAndErrorsFail() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"token":"tok-1","processor":"cards"}"""))
        // A token made of a single space is expected to come back as a failure, the same as the
        // 502 below.
        server.enqueue(MockResponse().setBody("""{"token":" ","processor":"cards"}"""))
        server.enqueue(MockResponse().setResponseCode(502))

        assertEquals("tok-1", repository.fetchProcessorClientToken().getOrThrow())
        assertEquals("/v1/money-movement-bff/processor-client-token", server.takeRequest().path)
        assertTrue(repository.fetchProcessorClientToken().isFailure)
        assertTrue(repository.fetchProcessorClientToken().isFailure)
    }
}
