/*
 * Checks that the transfer repository builds its screen-details query from the intent and the
 * child's id. It also checks that a server error comes back as a failed Result.
 */
package me.greenlight.movemoney.v3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.greenlight.movemoney.moveMoneyApi
import me.greenlight.movemoney.v3.transfer.TransferIntent
import me.greenlight.movemoney.v3.transfer.TransferMoneyRepository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** C5: sending money to a child asks the transfer endpoint for the "add" intent and that child. */
class TransferMoneyRepositoryTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun screenDetailsAskForIntentAndChildAndFailuresComeBackAsResult() = runBlocking {
        // The 500 makes the load fail, but the request is still recorded, so its path can be
        // checked afterwards.
        server.enqueue(MockResponse().setResponseCode(500))

        val result = TransferMoneyRepository(server.moveMoneyApi(), Dispatchers.Unconfined)
            .getScreenDetails(TransferIntent.Add, "42")

        assertTrue(result.isFailure)
        // TransferIntent.Add is sent as intent=add, and the child id is sent as target_user_id.
        assertEquals("/v1/money-movement-bff/transfer?intent=add&target_user_id=42", server.takeRequest().path)
    }
}
