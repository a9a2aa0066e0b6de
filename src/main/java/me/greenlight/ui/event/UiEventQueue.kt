package me.greenlight.ui.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * explicit class that holds the queue and mutex, so we don't expose mutability
 */
class UiEventQueue {

    private val mutex = Mutex()
    private val events = MutableStateFlow<List<UiEvent>>(emptyList())

    /**
     * Only the newest event is exposed. An empty list maps to null.
     */
    val event: Flow<UiEvent?> = events.map { it.lastOrNull() }

    /**
     * Drops every event with this id; an unknown id leaves the list unchanged.
     */
    suspend fun clearEvent(id: Long) {
        mutex.withLock {
            events.value = events.value.filter {
                it.id != id
            }
        }
    }

    suspend fun emitEvent(event: UiEvent) {
        // The lock makes the read and write of the list one step.
        mutex.withLock {
            events.value += event
        }
    }
}
