package me.greenlight.partner.data

/**
 * Should a not satisfying backend operation be retried, define a retriable operation that will
 * allow the call site to be retried if certain conditions are met [RetryStrategy]
 */
internal interface Retriable<T> {

    /**
     * RetryStrategy counts a thrown exception here, or a null result, as a failure.
     */
    suspend fun retryFailedAction(): T

    suspend fun onDataFetchedSuccessfully(data: T)
}
