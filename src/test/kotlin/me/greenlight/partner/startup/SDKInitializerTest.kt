/*
 * Checks that SDKInitializer runs every start-up task, runs dependencies first, and reports its
 * status through an attached listener. runInit blocks on a latch until the listener hears
 * Successful or Failed, then returns every status it heard. A task counts as run once its execute
 * is called, so the order in ran shows the order in which tasks ran.
 */
package me.greenlight.partner.startup

import android.content.Context
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import me.greenlight.partner.startup.status.InitializationStatus
import me.greenlight.partner.startup.tasks.StartUpTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** C1: SDK init runs the start-up tasks, dependencies first, and publishes the resulting status. */
@RunWith(RobolectricTestRunner::class)
class SDKInitializerTest {
    /**
     * Synchronized because tasks may run on threads other than the test's.
     */
    private val ran = Collections.synchronizedList(mutableListOf<String>())

    private fun task(id: String, after: List<String> = emptyList(), result: StartUpTask.Result = StartUpTask.Result.Success) =
        object : StartUpTask {
            override val id = id
            override fun dependencies() = after
            // The id is added when execute runs, whatever result the task returns.
            override suspend fun execute(context: Context): StartUpTask.Result = result.also { ran += id }
        }

    private fun runInit(vararg tasks: StartUpTask): List<InitializationStatus> {
        val statuses = Collections.synchronizedList(mutableListOf<InitializationStatus>())
        val done = CountDownLatch(1)
        val initializer = SDKInitializer(tasks.toSet())
        initializer.attachListener { status ->
            statuses += status
            // Only a final status opens the latch, so InProgress does not end the wait.
            if (status == InitializationStatus.Successful || status == InitializationStatus.Failed) done.countDown()
        }
        initializer.initialize(RuntimeEnvironment.getApplication())
        // Fails the test if no final status arrives within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return statuses
    }

    @Test
    fun tasksRunAndStatusBecomesSuccessful() {
        val statuses = runInit(task("identity", after = listOf("threeTen")), task("threeTen"), task("log"))
        // The expected list starts with NotInitialized, so the listener is expected to hear it
        // before InProgress.
        assertEquals(listOf(InitializationStatus.NotInitialized, InitializationStatus.InProgress, InitializationStatus.Successful), statuses)
        assertEquals(3, ran.size)
        // identity depends on threeTen, so threeTen must have run first.
        assertTrue(ran.indexOf("threeTen") < ran.indexOf("identity"))
    }

    @Test
    fun failingTaskMakesInitFail() {
        val statuses = runInit(task("threeTen"), task("learn", result = StartUpTask.Result.Failure(IllegalStateException("no profile"))))
        assertEquals(InitializationStatus.Failed, statuses.last())
    }

    @Test
    fun throwingTaskMakesInitFail() {
        val throwing = object : StartUpTask {
            override val id = "identity"
            // There is no dependencies override, so this task uses the interface's default; its
            // throw must end in Failed, just as a Failure result does.
            override suspend fun execute(context: Context): StartUpTask.Result = throw IllegalStateException("offline")
        }
        val statuses = runInit(task("threeTen"), throwing)
        assertEquals(InitializationStatus.Failed, statuses.last())
    }
}
