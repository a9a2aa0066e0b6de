package b8

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells the session timer that the server answered: every successful REST reply emits one
 * event, and the collector restarts the inactivity period.
 */
object TimerResetEmitter {
    private val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val resetTimerEvents: SharedFlow<Unit> = events.asSharedFlow()

    suspend fun emitResetTimer() {
        events.emit(Unit)
    }
}
