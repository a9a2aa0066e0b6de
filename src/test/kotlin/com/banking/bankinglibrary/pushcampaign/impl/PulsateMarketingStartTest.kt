package com.banking.bankinglibrary.pushcampaign.impl

import com.banking.bankinglibrary.utils.PreferenceStore
import com.obvora.external.pulsate.factory.PulsateFactory
import com.obvora.internal.PulsateProvider
import marketing.MarketingNotificationsProvider
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.SessionManager
import startup.AppInitializer

/**
 * The app-start path with the Pulsate switch on: AppInitializer makes the marketing manager,
 * whose init takes the obvora SDK's one manager (no server is called).
 */
@RunWith(RobolectricTestRunner::class)
class PulsateMarketingStartTest {

    @Test
    fun appStartInitialisesTheObvoraSdkThroughTheManager() {
        val application = RuntimeEnvironment.getApplication()
        // A fresh start: no session (an earlier test's login is dropped).
        SessionManager.getInstance().clear(null)
        PulsateProvider.getDI(application)
        PreferenceStore.putBoolean("pulsateEnabled", true)

        AppInitializer.init(application)

        val manager = MarketingNotificationsProvider.getManager()
        assertTrue(manager is PulsateMarketingNotificationsManager)
        assertSame(PulsateFactory.getInstance(), (manager as PulsateMarketingNotificationsManager).pulsateManager)
        assertTrue(manager.isUserUndefined)
    }
}
