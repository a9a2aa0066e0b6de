/*
 * Runs the injected set of start-up tasks when initialize is called and publishes the outcome to
 * listeners as an InitializationStatus. initialize launches on a background scope and sets
 * InProgress. It then walks every task's dependency ids to reject unknown ids and cycles, hands
 * the whole set to StartUpTasksExecutor, and maps the result to Successful or Failed. Any
 * exception other than cancellation also ends in Failed. The status lives in a volatile field, and
 * listeners sit in a copy-on-write list so they can attach or detach while a status is being
 * pushed.
 */
package me.greenlight.partner.startup

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import me.greenlight.partner.startup.status.InitializationStatus
import me.greenlight.partner.startup.status.InitializationStatusListener
import me.greenlight.partner.startup.status.InitializationStatusUpdatesDispatcher
import me.greenlight.partner.startup.tasks.StartUpTask

internal class SDKInitializer @Inject constructor(
    private val startUpTasks: Set<@JvmSuppressWildcards StartUpTask>
) : InitializationStatusUpdatesDispatcher {
    private val initializationObservers: MutableList<InitializationStatusListener> = CopyOnWriteArrayList()

    @Volatile
    private var initializationStatus: InitializationStatus = InitializationStatus.NotInitialized

    /**
     * SupervisorJob stops one failed child coroutine from cancelling the scope, so initialize can
     * still launch again afterwards.
     */
    private val coroutineScope: CoroutineScope =
        CoroutineScope(
            context = Dispatchers.Default + SupervisorJob()
        )

    private fun ensureNoCircularDependencies(
        task: StartUpTask,
        dependentTaskIds: Set<StartUpTask>
    ) {
        // The set holds the tasks on the path that led here, so meeting one of them again means a
        // cycle. For example, if A depends on B and B on A, checking B with {A} recurses into A
        // with {A, B}, and this throws.
        if (dependentTaskIds.contains(task)) {
            throw IllegalStateException(
                "There is a circular dependency with " + task::class.java.name
            )
        }

        val taskDependencies = task.dependencies()

        if (taskDependencies.isEmpty()) {
            return
        }

        for (dependency in taskDependencies) {
            val depTask = requireTask(dependency)
            // Each branch gets its own copy of the path, so two siblings that depend on the same
            // task are not taken for a cycle.
            val newTaskDependencies: MutableSet<StartUpTask> = HashSet(dependentTaskIds)
            newTaskDependencies.add(task)
            ensureNoCircularDependencies(depTask, newTaskDependencies)
        }
    }


    private fun ensureNoCircularDependenciesBetweenTasks() {
        for (task in startUpTasks) {
            for (dependency in task.dependencies()) {
                val depTask = requireTask(dependency)
                val dependentTaskIds: MutableSet<StartUpTask> = HashSet()
                dependentTaskIds.add(task)
                ensureNoCircularDependencies(depTask, dependentTaskIds)
            }
        }
    }

    private suspend fun executeStartUpTasks(
        context: Context
    ): StartUpExecutionResult {
        return StartUpTasksExecutor(
            tasks = startUpTasks
        ).execute(
            context = context
        )
    }

    private fun mapStartUpTaskResultToInitializationStatus(
        result: StartUpExecutionResult
    ): InitializationStatus {
        return if (result.isError) {
            InitializationStatus.Failed
        } else {
            InitializationStatus.Successful
        }
    }

    private fun requireTask(
        taskId: String
    ): StartUpTask {
        // This is a linear search by id, and an id that no task has throws, which initialize turns
        // into Failed.
        return startUpTasks.firstOrNull {
            it.id == taskId
        }
            ?: throw IllegalStateException("Unknown task ID: $taskId")
    }

    private fun updateInitializationStatus(
        newStatus: InitializationStatus
    ) {
        initializationStatus = newStatus

        // Listeners are called on the initialize coroutine, running on Dispatchers.Default rather
        // than the caller's thread.
        for (observer in initializationObservers) {
            observer.onStatus(initializationStatus)
        }
    }

    override fun attachListener(
        listener: InitializationStatusListener
    ) {
        initializationObservers.add(listener)
        // The new listener hears the current status at once, so it does not miss a status set
        // before it attached.
        listener.onStatus(initializationStatus)
    }

    override fun detachListener(
        listener: InitializationStatusListener
    ) {
        initializationObservers.remove(listener)
    }

    override fun getCurrentStatus(): InitializationStatus {
        return this.initializationStatus
    }

    fun initialize(
        context: Context
    ) {
        coroutineScope.launch {
            updateInitializationStatus(
                newStatus = InitializationStatus.InProgress
            )
            try {
                ensureNoCircularDependenciesBetweenTasks()
                val result = executeStartUpTasks(context)
                updateInitializationStatus(
                    newStatus = mapStartUpTaskResultToInitializationStatus(
                        result = result
                    )
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the coroutine is not reported as Failed.
                throw e
            } catch (e: Exception) {
                updateInitializationStatus(
                    newStatus = InitializationStatus.Failed
                )
            }
        }
    }
}
