/*
 * Fans out four kinds of lifecycle event to one process-wide listener list kept in the companion
 * object. Every PulsateLifecycleManager instance, however many are built, therefore reaches the
 * same listeners.
 */
package com.obvora.internal.lifecycle

import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sends each event to every registered PulsateLifecycleListener, in registration order.
 */
@Singleton
class PulsateLifecycleManager @Inject constructor() {

    /**
     * A listener that throws stops delivery to the listeners after it, and the exception reaches
     * the caller.
     */
    fun sendActivityEvent(event: PulsateActivityEvent) {
        listeners().forEach { it.onPulsateActivityEvent(event) }
    }

    fun sendAppEvent(event: PulsateAppEvent) {
        listeners().forEach { it.onPulsateAppEvent(event) }
    }

    fun sendFragmentEvent(event: PulsateFragmentEvent) {
        listeners().forEach { it.onPulsateFragmentEvent(event) }
    }

    fun sendSessionEvent(event: PulsateSessionEvent) {
        listeners().forEach { it.onPulsateSessionEvent(event) }
    }

    companion object {
        /**
         * Guarded by its own monitor. It is written only by addListener, which
         * PulsateLifecycleListener's init calls for each new listener.
         */
        private val sListeners = ArrayList<PulsateLifecycleListener>()

        fun addListener(listener: PulsateLifecycleListener) {
            synchronized(sListeners) { sListeners.add(listener) }
        }

        /**
         * Copies the list under the lock and iterates outside it. A listener built while an event
         * is being sent then joins without disturbing the loop and sees only later events.
         */
        private fun listeners(): List<PulsateLifecycleListener> =
            synchronized(sListeners) { ArrayList(sListeners) }
    }
}
