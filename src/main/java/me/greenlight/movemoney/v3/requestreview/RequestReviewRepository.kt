/*
 * Wraps the two request-review calls of MoveMoneyApi so each runs on the given dispatcher and
 * returns a Result, with a thrown exception becoming a failure instead of reaching the caller.
 */
package me.greenlight.movemoney.v3.requestreview

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.greenlight.movemoney.data.MoveMoneyApi

class RequestReviewRepository(
    private val fundsInApi: MoveMoneyApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun getScreenDetails(requestId: String): Result<RequestReviewDTO.Detail> = withContext(ioDispatcher) {
        return@withContext runCatching {
            fundsInApi.getRequestReviewDetails(requestId)
        }
    }

    /**
     * Message and imageUuid go into the request unchanged, including when null.
     */
    suspend fun submitRequest(requestId: String, action: RequestReviewDTO.Action, message: String?, imageUuid: String?): Result<RequestReviewDTO.Submit.Response> = withContext(ioDispatcher) {
        return@withContext runCatching {
            val request = RequestReviewDTO.Submit.Request(action, message, imageUuid)
            fundsInApi.submitRequestReview(requestId, request)
        }
    }
}
