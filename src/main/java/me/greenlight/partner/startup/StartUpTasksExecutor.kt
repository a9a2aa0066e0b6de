/*
 * Runs each startup task and collects its result by task id. Tasks without dependencies run first,
 * in one pass. Then each task with dependencies runs after its dependencies, depth-first. A shared
 * record of executed tasks keeps any task from running twice across both passes.
 */
package me.greenlight.partner.startup

import android.content.Context

import me.greenlight.partner.startup.tasks.StartUpTask
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
class StartUpTasksExecutor(private val tasks: Set<StartUpTask>) {

    private val taskRecord = ExecutedStartUpTaskRecord()
    private val executionResults = hashMapOf<String, StartUpTask.Result>()

    private suspend fun initializeDependencyTask(startUpTask: StartUpTask, context: Context) {
        // Tasks without dependencies were recorded in the first pass, and shared dependencies are
        // recorded on first run, so each is skipped here afterwards.
        if (taskRecord.isInitialized(startUpTask)) {
            return
        }
        startUpTask.dependencies().forEach { dependencyId ->
            val dependencyTask = requireTask(dependencyId)
            initializeDependencyTask(dependencyTask, context)
        }
        val result = startUpTask.execute(context)
        saveTaskResult(startUpTask, result)
        taskRecord.save(startUpTask)
    }

    private suspend fun initializeTasksWithDependencies(context: Context) {
        tasks
            .filter { startUpTask -> startUpTask.dependencies().isNotEmpty() }
            .forEach { startUpTask ->
                initializeDependencyTask(startUpTask, context)
            }
    }

    private suspend fun initializeTasksWithNoDependencies(context: Context) {
        val tasksWithNoDependencies = tasks
            .filter { startUpTask -> startUpTask.dependencies().isEmpty() }

        tasksWithNoDependencies
            .forEach { startUpTask ->
                val result = startUpTask.execute(context)
                saveTaskResult(startUpTask, result)
            }

        // Recording these tasks lets later dependent tasks that name them skip executing them
        // again.
        taskRecord.save(tasksWithNoDependencies)
    }

    private fun requireTask(taskId: String): StartUpTask {
        // An id with no matching task throws IllegalStateException through error, which aborts
        // execute.
        return tasks.find { startUpTask -> startUpTask.id == taskId }
            ?: error("Unknown task ID: $taskId")
    }

    private fun saveTaskResult(startUpTask: StartUpTask, result: StartUpTask.Result) {
        // Results are keyed by id, so a second task with the same id replaces the first result.
        executionResults[startUpTask.id] = result
    }

    suspend fun execute(context: Context): StartUpExecutionResult {
        initializeTasksWithNoDependencies(context)
        initializeTasksWithDependencies(context)

        return StartUpExecutionResult(executionResults)
    }
}
