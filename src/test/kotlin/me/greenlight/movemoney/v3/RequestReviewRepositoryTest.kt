/*
 * Runs the request-review repository against a local server. One test loads a request and then
 * posts an approval, and the other turns a 500 into a failed Result. The queued answers are served
 * in order, so the detail load must come before the submit.
 */
package me.greenlight.movemoney.v3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.greenlight.movemoney.moveMoneyApi
import me.greenlight.movemoney.v3.requestreview.RequestReviewDTO
import me.greenlight.movemoney.v3.requestreview.RequestReviewRepository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** C11: a parent loads a child's money request and approves it. */
class RequestReviewRepositoryTest {
    private val server = MockWebServer().apply { start() }
    private val repository = RequestReviewRepository(server.moveMoneyApi(), Dispatchers.Unconfined)

    @After
    fun stop() = server.shutdown()

    @Test
    fun loadsRequestThenSubmitsApproval() = runBlocking {
        // Snake_case keys such as child_name and primary_cta are expected to map to the DTO's
        // camelCase fields, and APPROVE_REQUEST to Action.Approve.
        server.enqueue(MockResponse().setBody("""{"type":"REQUEST","image":{"type":"ICON","name":"gift"},
            "child_name":"Ann","child_card_id":"c1","title":"Ann asks for $5","subtitle":"Lunch",
            "note":{"message":"please","image_url":null},
            "secondary_cta":{"text":"Decline","action":"DECLINE_REQUEST"},
            "primary_cta":{"text":"Approve","action":"APPROVE_REQUEST"}}"""))
        server.enqueue(MockResponse().setBody("""{"type":"SUCCESS","message":"Sent"}"""))

        val detail = repository.getScreenDetails("r 7").getOrThrow()
        assertEquals("Ann", detail.childName)
        assertEquals(RequestReviewDTO.Action.Approve, detail.primaryCta.action)
        // The id "r 7" must be percent-encoded as a path segment, so the space arrives as %20.
        assertEquals("/v1/money-movement-bff/requests/r%207", server.takeRequest().path)

        val result = repository.submitRequest("r 7", detail.primaryCta.action, "ok", "img-1").getOrThrow()
        assertEquals(RequestReviewDTO.Submit.Response.Success("Sent"), result)
        val post = server.takeRequest()
        assertEquals("POST", post.method)
        // The exact body fixes the key names, their order and the value sent for the action.
        assertEquals("""{"action":"APPROVE_REQUEST","message":"ok","imageUUID":"img-1"}""", post.body.readUtf8())
    }

    @Test
    fun serverErrorComesBackAsFailure() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        assertTrue(repository.getScreenDetails("r1").isFailure)
    }
}
