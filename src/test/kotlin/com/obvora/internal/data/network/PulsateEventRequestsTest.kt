/*
 * Calls PulsateRequestManager.sendCustomEvents over PulsateFakeBackend, which answers every call
 * with the given in-app JSON. The test then checks the URL posted to, the JSON body, and the
 * in-app fields mapped from the reply.
 */
package com.obvora.internal.data.network

import com.obvora.internal.data.model.PulsateCustomEvent
import com.obvora.internal.data.network.dto.request.event.PulsateSendCustomEventsBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * E4: custom events are posted and the in-app message the server answers with is mapped.
 */
@RunWith(RobolectricTestRunner::class)
class PulsateEventRequestsTest {

    /**
     * Replaces the main-thread scheduler with trampoline so that blockingFirst does not depend on
     * an Android looper to deliver.
     */
    @Before
    fun setUp() = PulsateFakeBackend.useTrampolineMainThread()

    /**
     * Restores RxAndroid's schedulers so the swap does not carry into other tests.
     */
    @After
    fun tearDown() = PulsateFakeBackend.reset()

    @Test
    fun sendCustomEventsPostsEventsAndMapsInApp() {
        val backend = PulsateFakeBackend("""{"guid":"ia1","title":"Hi","message":"Welcome","requires_authorization":true}""")
        val manager = backend.requestManager(RuntimeEnvironment.getApplication())
        val events = listOf(PulsateCustomEvent(event = "opened_offer", timestamp = "1700000000"))

        // blockingFirst waits for the first mapped value on the test thread.
        val inApp = manager.sendCustomEvents(PulsateSendCustomEventsBody(events)).blockingFirst()

        assertEquals("https://backend.example/events/custom", backend.requests[0].url.toString())
        // The recorded request body is the serialized events list, so the event name appears as
        // "event" in it.
        assertTrue(backend.bodies[0].contains("\"event\":\"opened_offer\""))
        assertEquals("ia1", inApp.guid)
        // The snake-case requires_authorization maps to requiresAuthorization.
        assertTrue(inApp.requiresAuthorization)
    }
}
