package executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The framework's thread pools: the main thread, a background/worker pool for image work and
 * one thread for network calls. One process-wide instance.
 */
class AppExecutors private constructor() {

    private val mainThreadExecutor: Executor = MainThreadExecutor()
    private val backgroundExecutor: ExecutorService = Executors.newFixedThreadPool(3)
    private val networkIo: ExecutorService = Executors.newSingleThreadExecutor()

    // Every task the framework hands to the io executor updates views (dialogs, toasts, titles),
    // so it runs on the main looper like mainThread().
    val ioExecutor: Executor
        get() = mainThreadExecutor

    fun mainThread(): Executor = mainThreadExecutor

    fun mainExecutor(): Executor = mainThreadExecutor

    fun io(): Executor = mainThreadExecutor

    fun background(): Executor = backgroundExecutor

    fun workerExecutor(): Executor = backgroundExecutor

    fun networkExecutor(): Executor = networkIo

    private class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: AppExecutors by lazy { AppExecutors() }

        fun getInstance(): AppExecutors = instance

        fun instance(): AppExecutors = instance
    }
}
