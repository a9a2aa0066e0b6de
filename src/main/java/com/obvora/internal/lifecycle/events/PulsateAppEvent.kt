package com.obvora.internal.lifecycle.events

/**
 * App-wide foreground events passed to every PulsateLifecycleListener.
 */
sealed class PulsateAppEvent {
    object OnDefault : PulsateAppEvent()
    object OnAppStart : PulsateAppEvent()
    object OnAppStop : PulsateAppEvent()
}
