package com.obvora.external.pulsate.factory

import com.obvora.internal.PulsateProvider
import com.obvora.internal.pulsate.PulsateManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app-start path: the SDK is started from the Application, PulsateFactory hands out the one
 * manager, and the user data it keeps lands in the SDK's database.
 */
@RunWith(RobolectricTestRunner::class)
class PulsateFactoryStartTest {

    @Test
    fun factoryGivesTheStartedManager() {
        val component = PulsateProvider.getDI(RuntimeEnvironment.getApplication())

        val manager = PulsateFactory.getInstance()

        assertTrue(manager is PulsateManager)
        assertSame(manager, PulsateFactory.getInstance())
        runBlocking {
            component.userUseCases().setActiveUserAlias(alias = "alias-1")
            assertEquals("alias-1", component.userUseCases().getActiveUserAlias().alias)
        }
    }
}
