package com.obvora.internal.data.network

import android.location.Location
import com.obvora.internal.data.network.dto.request.PulsateSetPrivacyBody
import com.obvora.internal.data.network.dto.request.session.PulsateStartSessionBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * E1: a session start is posted to the backend and its answer mapped; privacy goes to its own call.
 */
@RunWith(RobolectricTestRunner::class)
class PulsateSessionRequestsTest {

    @Before
    fun setUp() = PulsateFakeBackend.useTrampolineMainThread()

    @After
    fun tearDown() = PulsateFakeBackend.reset()

    @Test
    fun startSessionPostsBodyAndMapsAnswer() {
        val backend = PulsateFakeBackend("""{"opted_out_of_push":true,"avatar_url":"https://cdn.example/a.png","geofences":[{"guid":"g1","lat":1.5,"lng":2.5,"radius":100}]}""")
        val manager = backend.requestManager(RuntimeEnvironment.getApplication())
        val body = PulsateStartSessionBody(RuntimeEnvironment.getApplication(), true, "device-1", "alias-1", "token", Location("null"))

        val result = manager.startSession(body).blockingFirst()
        manager.setPrivacy(PulsateSetPrivacyBody("unsubscribe")).blockingFirst()

        assertEquals("POST", backend.requests[0].method)
        assertEquals("https://backend.example/session/start", backend.requests[0].url.toString())
        assertTrue(backend.bodies[0].contains("\"alias\":\"alias-1\""))
        assertTrue(result.optedOutOfPush)
        assertEquals("g1", result.getData.geofences[0].guid)
        assertEquals("https://backend.example/user/privacy", backend.requests[1].url.toString())
        assertTrue(backend.bodies[1].contains("unsubscribe"))
    }
}
