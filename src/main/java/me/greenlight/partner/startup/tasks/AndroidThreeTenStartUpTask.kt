package me.greenlight.partner.startup.tasks

import android.content.Context
import javax.inject.Inject
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import com.jakewharton.threetenabp.AndroidThreeTen

/** A [StartUpTask] that enables support for JSR-310 date and time library */
@ExcludeFromGeneratedCoverageReport
internal class AndroidThreeTenStartUpTask @Inject constructor() : StartUpTask {

    /**
     * Other tasks must repeat this literal in dependencies(), since no ID constant is exposed for
     * it.
     */
    override val id = "StartUpTask.AndroidThreeTenStartUpTask"

    override suspend fun execute(context: Context): StartUpTask.Result {
        // Initializes AndroidThreeTen for the app
        AndroidThreeTen.init(context)
        // There is no Failure path; an exception thrown by the call leaves execute instead.
        return StartUpTask.Result.Success
    }
}
