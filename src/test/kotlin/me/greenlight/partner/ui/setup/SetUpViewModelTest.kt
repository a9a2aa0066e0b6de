/*
 * Runs a real SDKInitializer with one start-up task that always succeeds, and builds the set-up
 * view model over it once start-up has begun. The screen arguments come only from
 * SavedStateHandle. The test polls until the view model publishes its next deeplink, then checks
 * both the initializer status and the full state.
 */
package me.greenlight.partner.ui.setup

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import me.greenlight.partner.startup.SDKInitializer
import me.greenlight.partner.startup.status.InitializationStatus
import me.greenlight.partner.startup.tasks.StartUpTask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** C2: the set-up screen waits for SDK start-up and then hands over the deeplink it was opened for. */
@RunWith(RobolectricTestRunner::class)
class SetUpViewModelTest {

    /**
     * Polls the condition every 10 ms for up to 10 s without idling the looper, and returns
     * silently on timeout. A failure then shows up in the assertions that follow.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @Test
    fun nextDeeplinkIsPublishedOnceStartUpSucceeds() {
        val task = object : StartUpTask {
            override val id = "StartUpTask.Test"
            override suspend fun execute(context: Context) = StartUpTask.Result.Success
        }
        val initializer = SDKInitializer(setOf(task))
        initializer.initialize(RuntimeEnvironment.getApplication())
        // Waits only until start-up has left NotInitialized, so the view model may be built while
        // start-up is still running.
        waitFor { initializer.getCurrentStatus() != InitializationStatus.NotInitialized }
        val deeplink = "greenlight-sdk://child-dashboard?family-id=fam1"

        val viewModel = SetUpViewModel(
            initializer,
            SavedStateHandle(mapOf("loading" to "ChildDashboard", "deeplink" to deeplink)),
        )
        waitFor { viewModel.state.value.nextDeeplink != null }

        assertEquals(InitializationStatus.Successful, initializer.getCurrentStatus())
        // The state holds the "loading" argument and the deeplink unchanged; equality checks both
        // fields at once.
        assertEquals(SetUpState("ChildDashboard", deeplink), viewModel.state.value)
    }
}
