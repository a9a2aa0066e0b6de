/*
 * Runs a Retriable action and passes its result to the success callback, rerunning the action
 * while attempts remain if it throws or, when a body is expected, returns null.
 */
package me.greenlight.partner.data

import kotlin.coroutines.cancellation.CancellationException

internal class RetryStrategy<T>(
    private val retriable: Retriable<T>,
    private val expectResponseBody: Boolean = true,
    times: Int = 1,
) {

    /**
     * With times = 1 the action runs at most twice.
     */
    private var retryAttempts: Int = times

    private fun canRetryAgain(): Boolean = retryAttempts > 0

    private suspend fun retryAfterError() {
        // Out of attempts, a null response ends silently with no callback or error.
        if (!canRetryAgain()) return

        retryAttempts -= 1
        run()
    }

    suspend fun run() {
        try {
            val response = retriable.retryFailedAction()
            if (response == null && expectResponseBody) {
                retryAfterError()
            } else {
                retriable.onDataFetchedSuccessfully(response)
            }

        } catch (e: Exception) {
            if (e is CancellationException || !canRetryAgain()) throw e
            // Exceptions from onDataFetchedSuccessfully also trigger a retry; with no attempts
            // left, the error is rethrown.
            retryAfterError()
        }
    }
}
