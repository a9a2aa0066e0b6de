/*
 * Sends a thread message through PulsateRequestManager over PulsateFakeBackend. The test checks
 * the URL posted to and the thread guid in the body, and that the reply JSON maps to the returned
 * message.
 */
package com.obvora.internal.data.network

import com.obvora.internal.data.network.dto.request.inbox.PulsateSendMessageBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * E3: a message sent to a thread is posted and the stored message is returned.
 */
@RunWith(RobolectricTestRunner::class)
class PulsateThreadRequestsTest {

    /**
     * Trampoline main scheduler, so blockingFirst gets the value without a looper.
     */
    @Before
    fun setUp() = PulsateFakeBackend.useTrampolineMainThread()

    @After
    fun tearDown() = PulsateFakeBackend.reset()

    @Test
    fun sendMessagePostsContent() {
        val backend = PulsateFakeBackend("""{"guid":"m1","content":"Hello","from_user":true}""")
        val manager = backend.requestManager(RuntimeEnvironment.getApplication())

        // The second argument, t1, is the thread guid, and it is expected in the body under
        // "guid".
        val message = manager.sendMessage(PulsateSendMessageBody(true, "t1", "Hello")).blockingFirst()

        assertEquals("https://backend.example/inbox/messages", backend.requests[0].url.toString())
        assertTrue(backend.bodies[0].contains("\"guid\":\"t1\""))
        assertEquals("m1", message.guid)
        // The reply's from_user maps to fromUser.
        assertTrue(message.fromUser)
    }
}
