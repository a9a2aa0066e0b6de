/*
 * Declares the accessors through which code reaches shared objects: the Application, Gson, the
 * data manager, use-case bundles, and the inbox, location, lifecycle, debug, New Relic and
 * network-monitor managers. Each accessor takes no arguments. As an interface it holds no state,
 * and whatever implements it decides which instance each call returns.
 */
package com.obvora.internal.dagger.component

import android.app.Application
import com.google.gson.Gson
import com.obvora.internal.Pulsate
import com.obvora.internal.common.PulsateNetworkConnectionMonitor
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.features.debug.PulsateDebugManager
import com.obvora.internal.features.feed.PulsateInboxManager
import com.obvora.internal.features.feed.feed.domain.use_case.PulsateFeedUseCases
import com.obvora.internal.features.location.PulsateLocationManagerPrivate
import com.obvora.internal.features.newrelic.PulsateNewRelicManager
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.lifecycle.PulsateLifecycleManager
import com.obvora.internal.pulsate.PulsateManager
import com.obvora.internal.util.PulsateUtils
import javax.inject.Singleton

@Singleton
interface PulsateDaggerComponent {

    fun application(): Application
    fun dataManager(): PulsateDataManager
    /**
     * The feed, settings and user accessors return bundles of use cases. The settings and user
     * bundles have the same types that PulsateUseCaseModule builds.
     */
    fun feedUseCases(): PulsateFeedUseCases
    fun gson(): Gson
    fun inboxManager(): PulsateInboxManager
    fun locationManager(): PulsateLocationManagerPrivate
    fun networkConnectionMonitor(): PulsateNetworkConnectionMonitor
    fun pulsate(): Pulsate
    fun pulsateDebugManager(): PulsateDebugManager
    fun pulsateLifecycleManager(): PulsateLifecycleManager
    fun pulsateManager(): PulsateManager
    fun pulsateNewRelicManager(): PulsateNewRelicManager
    fun settingsUseCases(): PulsateSettingsUseCases
    fun userUseCases(): PulsateUserUseCases
    fun utils(): PulsateUtils
}
