/*
 * Reduces the per-task results to one flag that is true when any result is a Failure, so an empty
 * map counts as no error.
 */
package me.greenlight.partner.startup

import me.greenlight.partner.startup.tasks.StartUpTask

class StartUpExecutionResult(results: Map<String, StartUpTask.Result>) {
    val isError: Boolean = results.values.any { it is StartUpTask.Result.Failure }
}
