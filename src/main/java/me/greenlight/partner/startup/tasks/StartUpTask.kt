package me.greenlight.partner.startup.tasks

import android.content.Context

/** Descriptor of a startup task to execute as part of application launch */
interface StartUpTask {
    /** Unique identifier for this start up task. Used for dependencies reference lookup */
    val id: String

    /**
     * Allows to describe various dependencies. An additional task might depend on this
     * task, then this task should make sure its dependencies are satisfied.
     */
    fun dependencies(): List<String> = emptyList()

    /** Executes the startup task */
    suspend fun execute(context: Context): Result

    /**
     * Failure takes a nullable cause, so a task can report failure without an exception to attach.
     */
    sealed class Result {
        /** The task finished successfully */
        object Success : Result()

        /** The task finished in failure */
        data class Failure(val ex: Throwable?) : Result()
    }
}
