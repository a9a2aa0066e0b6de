/*
 * Records crashes and ANRs that involve this package as log rows and leaves crash handling to
 * whatever handler was installed before. Building the singleton installs it as the process-wide
 * default uncaught exception handler, remembering the previous one, and starts a watchdog that
 * reports main-thread hangs to anrException. Both paths turn the throwable into its printed stack
 * trace, keep it only if the text contains "com.obvora", and insert it through the use cases on a
 * background IO scope. SQLite disk-full and disk-IO crashes skip the insert and run the data
 * manager's database cleanup instead. upload sends and deletes the stored rows.
 */
package com.obvora.internal.features.newrelic

import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteFullException

import com.github.anrwatchdog.ANRWatchDog
import com.obvora.external.pulsate.common.PulsateError
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.newrelic.domain.model.PulsateNewRelicLog
import com.obvora.internal.features.newrelic.domain.use_case.PulsateNewRelicUseCases

import java.io.PrintWriter
import java.io.StringWriter

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class PulsateNewRelicManager @Inject constructor(private val mPulsateDataManager: PulsateDataManager, private val mUseCases: PulsateNewRelicUseCases) : Thread.UncaughtExceptionHandler {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later crash or ANR
     * inserts can still start.
     */
    private var mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Installed on every launch so an exception thrown inside the job ends here instead of
     * reaching the thread's default uncaught handler, which is this class.
     */
    private val mHandler = CoroutineExceptionHandler { _, _ ->
        //empty
    }

    /**
     * Property initializers run before init, so this captures the handler that was installed
     * earlier, not this instance.
     */
    private var defaultUEH: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)

        // setReportMainThreadOnly keeps only the main thread's stack in the reported error, so the
        // package filter in anrException looks at the main thread alone.
        ANRWatchDog()
            .setReportMainThreadOnly()
            .setANRListener {
                anrException(it)
            }
            .start()
    }

    private fun log(logString: String) {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_PULSATE_NEW_RELIC,
            PulsateLogTag.PULSATE_NEW_RELIC,
            logString
        )
    }

    /******************
     * Exception Utils
     ******************/

    private fun throwableToString(throwable: Throwable?): String {
        // An empty string never contains the package marker, so a null throwable is never stored.
        if (throwable == null) return ""
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        throwable.printStackTrace(pw)
        val string = sw.toString()
        pw.close()
        return string
    }

    /********************
     * Exception Handling
     ********************/

    fun anrException(e: Throwable) {
        log("PulsateNewRelicManager - anrException")

        val throwableString = throwableToString(e)
        // Only traces with a frame or message naming the package are kept, so a hang whose stack
        // shows only android.* frames is dropped. An ANR is never forwarded anywhere.
        if (throwableString.contains("com.obvora")) {
            mScope.launch(mHandler) {
                mUseCases.insertNewRelic(
                    PulsateNewRelicLog(
                        System.currentTimeMillis(),
                        throwableString,
                        "anr_exception"
                    )
                )
            }
        }
    }

    /**
     * Only writes a debug log line and stores no row.
     */
    fun caughtException(e: Throwable) {
        log("PulsateNewRelicManager - caughtException")
    }

    fun caughtPulsateError(pulsateError: PulsateError) {
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        log("PulsateNewRelicManager - uncaughtException")

        // For these two database errors no log row is inserted. The data manager's cleanup runs
        // instead.
        if (e is SQLiteDiskIOException || e is SQLiteFullException) {
            mScope.launch(mHandler) {
                try {
                    mPulsateDataManager.exceptionCleanupDatabase()
                } finally {
                    // Forwarding waits until the cleanup has finished, so the previous handler runs
                    // after it, on an IO thread.
                    defaultUEH?.uncaughtException(t, e)
                }
            }
        } else {
            val throwableString = throwableToString(e)
            if (throwableString.contains("com.obvora")) {
                mScope.launch(mHandler) {
                    try {
                        mUseCases.insertNewRelic(
                            PulsateNewRelicLog(
                                System.currentTimeMillis(),
                                throwableString,
                                "crash"
                            )
                        )
                    } finally {
                        // Forwarded only after the insert finishes, so the row is stored before the
                        // previous handler runs.
                        defaultUEH?.uncaughtException(t, e)
                    }
                }
            } else {
                // A crash outside the package goes straight to the previous handler on the
                // crashing thread, with no coroutine involved.
                defaultUEH!!.uncaughtException(t, e)
            }
        }
    }

    /**
     * Suspends until the use case finishes and returns its Boolean unchanged.
     */
    suspend fun upload(): Boolean {
        log("PulsateNewRelicManager - upload")

        return mUseCases.uploadAndDeleteNewRelic()
    }
}
