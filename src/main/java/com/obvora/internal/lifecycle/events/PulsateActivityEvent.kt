/*
 * Activity events for lifecycle listeners; the resumed and paused cases carry the Activity, and
 * OnDefault carries nothing.
 */
package com.obvora.internal.lifecycle.events

import android.app.Activity

sealed class PulsateActivityEvent {
    object OnDefault : PulsateActivityEvent()
    class OnActivityResumed(val activity: Activity) : PulsateActivityEvent()
    class OnActivityPaused(val activity: Activity) : PulsateActivityEvent()
}
