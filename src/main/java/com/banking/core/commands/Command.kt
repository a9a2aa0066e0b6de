package com.banking.core.commands

/**
 * A unit of work a screen starts with [execute]. The listener given at construction is the
 * screen that receives the result; a cancelled command delivers nothing.
 */
abstract class Command(val commandListener: CommandListener) {

    /**
     * Receiver of a command's result. Each command declares its own callbacks on a
     * sub-interface.
     */
    interface CommandListener

    @Volatile
    private var cancelled = false

    abstract fun execute()

    /**
     * Runs the command's work. Called by [execute] when the result is not already at hand.
     */
    abstract fun onExecute()

    fun cancel() {
        cancelled = true
    }

    fun isCancelled(): Boolean = cancelled
}
