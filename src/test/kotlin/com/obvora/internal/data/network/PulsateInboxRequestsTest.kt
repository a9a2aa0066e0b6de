package com.obvora.internal.data.network

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * E2: an inbox page is requested with its query and mapped to feed items.
 */
@RunWith(RobolectricTestRunner::class)
class PulsateInboxRequestsTest {

    @Before
    fun setUp() = PulsateFakeBackend.useTrampolineMainThread()

    @After
    fun tearDown() = PulsateFakeBackend.reset()

    @Test
    fun getInboxRequestsPageAndMapsItems() {
        val backend = PulsateFakeBackend("""{"feed":[{"guid":"c1","type":"card","title":"Offer","unread":true},{"guid":"c2","type":"card","title":"Old","unread":false}],"unread_count":1}""")
        val manager = backend.requestManager(RuntimeEnvironment.getApplication())

        val feed = manager.getInbox(mapOf("page" to "2")).blockingFirst()

        assertEquals("GET", backend.requests[0].method)
        assertEquals("https://backend.example/inbox?page=2", backend.requests[0].url.toString())
        assertEquals(listOf("c1", "c2"), feed.getFeedItems().map { it.guid })
        assertTrue(feed.getFeedItems()[0].unread)
    }
}
