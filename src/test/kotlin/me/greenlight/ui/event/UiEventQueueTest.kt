/*
 * Reads UiEventQueue's event flow inside runBlocking. The newest emitted event must be the one
 * observed, and clearing it by id must bring back the earlier event.
 */
package me.greenlight.ui.event

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UiEventQueueTest {
    private class Ping : UiEvent()

    @Test
    fun theNewestEventIsShownUntilItIsCleared() = runBlocking {
        val queue = UiEventQueue()
        assertNull(queue.event.first())
        val first = Ping()
        val second = Ping()
        /**
         * Two instances of one class must still get distinct ids, since clearEvent picks the event
         * by id.
         */
        assertNotEquals(first.id, second.id)
        queue.emitEvent(first)
        queue.emitEvent(second)
        assertEquals(second.id, queue.event.first()?.id)
        queue.clearEvent(second.id)
        assertEquals(first.id, queue.event.first()?.id)
    }
}
