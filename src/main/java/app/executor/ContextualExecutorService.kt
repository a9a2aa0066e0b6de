/*
 * Declares an ExecutorService that carries an executor context, with a factory that builds one
 * from an internal logger, a context string and a back-pressure strategy.
 */
package app.executor

import com.datadog.android.api.InternalLogger
import com.datadog.android.core.configuration.BackPressureStrategy
import java.util.concurrent.ExecutorService

internal interface ContextualExecutorService : ExecutorService {

    interface ExecutorServiceFactory {
        fun create(
            internalLogger: InternalLogger,
            executorContext: String,
            backPressureStrategy: BackPressureStrategy
        ): ContextualExecutorService
    }
}
