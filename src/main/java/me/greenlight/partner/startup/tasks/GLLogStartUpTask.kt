/*
 * A startup task that gives the injected Logger to GLLog at launch and always returns Success.
 */
package me.greenlight.partner.startup.tasks

import android.content.Context
import javax.inject.Inject
import me.greenlight.common.utils.GLLog
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.foundation.log.Logger

/** A [StartUpTask] that initialize the usage of [GLLog] */
@ExcludeFromGeneratedCoverageReport
internal class GLLogStartUpTask @Inject constructor(
    private val logger: Logger,
) : StartUpTask {

    override val id = ID

    override suspend fun execute(context: Context): StartUpTask.Result {
        GLLog.initialize(logger)

        return StartUpTask.Result.Success
    }

    internal companion object {
        /**
         * A shared constant, so other tasks can name this task in dependencies() without holding
         * an instance.
         */
        const val ID = "StartUpTask.GLLogStartUpTask"
    }
}
