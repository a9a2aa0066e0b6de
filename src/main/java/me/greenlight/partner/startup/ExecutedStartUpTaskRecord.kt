/*
 * Keeps the ids of start-up tasks that have been recorded, so a later check can tell whether a
 * given task already ran. Both save overloads append under one Mutex, while isInitialized reads
 * the list without taking it.
 */
package me.greenlight.partner.startup

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.greenlight.partner.startup.tasks.StartUpTask
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
internal class ExecutedStartUpTaskRecord {
    private val executedTasksIds: MutableList<String> = mutableListOf()
    private val mutex: Mutex = Mutex()

    fun isInitialized(
        task: StartUpTask
    ): Boolean {
        // Matches by id only, so two task objects with the same id count as the same task, and
        // saving a task twice does not change the answer.
        return executedTasksIds.contains(task.id)
    }

    suspend fun save(
        tasks: List<StartUpTask>
    ) {
        mutex.withLock {
            executedTasksIds.addAll(
                elements = tasks.map { it.id }
            )
        }
    }

    suspend fun save(
        task: StartUpTask
    ) {
        mutex.withLock {
            executedTasksIds.add(
                element = task.id
            )
        }
    }
}
