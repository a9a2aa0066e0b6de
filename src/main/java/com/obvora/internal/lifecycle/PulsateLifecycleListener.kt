package com.obvora.internal.lifecycle

import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Base of every object that reacts to SDK lifecycle events. Each instance registers itself with
 * PulsateLifecycleManager when it is built, and gets an IO scope whose failures are dropped.
 */
abstract class PulsateLifecycleListener {

    protected val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    protected val mHandler = CoroutineExceptionHandler { _, _ -> }

    init {
        PulsateLifecycleManager.addListener(this)
    }

    abstract fun onPulsateActivityEvent(event: PulsateActivityEvent)

    abstract fun onPulsateAppEvent(event: PulsateAppEvent)

    abstract fun onPulsateFragmentEvent(event: PulsateFragmentEvent)

    abstract fun onPulsateSessionEvent(event: PulsateSessionEvent)
}
