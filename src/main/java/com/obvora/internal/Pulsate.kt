package com.obvora.internal

import android.app.Application
import com.obvora.internal.common.PulsateNetworkConnectionMonitor
import com.obvora.internal.features.analytics.PulsateAnalyticsManager
import com.obvora.internal.features.newrelic.PulsateNewRelicManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the SDK-wide services that run without being called: analytics, crash reporting (the New
 * Relic manager installs itself as the uncaught-exception handler when built) and the network
 * monitor.
 */
@Singleton
class Pulsate @Inject constructor(
    val application: Application,
    val analyticsManager: PulsateAnalyticsManager,
    val newRelicManager: PulsateNewRelicManager,
    val networkConnectionMonitor: PulsateNetworkConnectionMonitor
)
