/*
 * Fragment events have one case, OnDefault, which carries no data.
 */
package com.obvora.internal.lifecycle.events

sealed class PulsateFragmentEvent {
    object OnDefault : PulsateFragmentEvent()
}
