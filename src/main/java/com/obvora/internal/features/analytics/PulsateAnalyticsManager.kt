/*
 * Turns activity resume and pause callbacks into screen records. A resume stores the current time
 * in one shared field. The next pause pairs that time with the pause time and the activity's
 * simple class name, then hands them to the use cases in a coroutine on the inherited scope and
 * handler. App, fragment and session events are ignored.
 */
package com.obvora.internal.features.analytics

import com.obvora.internal.features.analytics.domain.use_case.PulsateAnalyticsUseCases
import com.obvora.internal.lifecycle.PulsateLifecycleListener
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Records how long each activity stays resumed.
 */
@Singleton
class PulsateAnalyticsManager @Inject constructor(private val mUseCases: PulsateAnalyticsUseCases) : PulsateLifecycleListener() {

    private var mResumedAt = 0L

    override fun onPulsateActivityEvent(event: PulsateActivityEvent) {
        when (event) {
            is PulsateActivityEvent.OnActivityResumed -> mResumedAt = System.currentTimeMillis()
            is PulsateActivityEvent.OnActivityPaused -> {
                // Copied before the launch so the coroutine keeps this pause's start even if a
                // resume overwrites the field first; with no earlier resume it is 0.
                val start = mResumedAt
                val end = System.currentTimeMillis()
                val name = event.activity.javaClass.simpleName
                mScope.launch(mHandler) { mUseCases.insertScreenRecord(name, start, end) }
            }
            PulsateActivityEvent.OnDefault -> {}
        }
    }

    override fun onPulsateAppEvent(event: PulsateAppEvent) {
    }

    override fun onPulsateFragmentEvent(event: PulsateFragmentEvent) {
    }

    override fun onPulsateSessionEvent(event: PulsateSessionEvent) {
    }
}
