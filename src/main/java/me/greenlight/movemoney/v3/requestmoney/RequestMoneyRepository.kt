/*
 * Runs the money-request network calls of MoveMoneyApi on a coroutine dispatcher, which is
 * Dispatchers.IO by default, and returns any thrown error as a failed Result instead of rethrowing
 * it. getScreenDetails loads the screen's data, and submitRequest builds and posts a request from
 * two selected accounts, an amount and an optional note.
 */
package me.greenlight.movemoney.v3.requestmoney

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.greenlight.common.extensions.isNull
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.MoveMoneyApi
import me.greenlight.movemoney.data.NoteDTO

/**
 * The dispatcher is a constructor parameter, so a caller can pass a different one.
 */
class RequestMoneyRepository(
    private val fundsInApi: MoveMoneyApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun getScreenDetails(): Result<RequestMoneyDTO.Detail> =
        withContext(ioDispatcher) {
            try {
                Result.success(fundsInApi.fetchRequestMoneyInfo())
            } catch (t: Throwable) {
                Result.failure(t)
            }
        }

    suspend fun submitRequest(
        sourceAccount: RequestMoneyDTO.Item.SelectableAccount,
        destinationAccount: RequestMoneyDTO.Item.SelectableAccount,
        amount: BigDecimal,
        note: String?,
        pictureUuid: String?,
    ): Result<RequestMoneyDTO.Submit.Response> =
        withContext(ioDispatcher) {
            try {
                // No note is sent when there is neither text nor a picture
                val noteDto = if (note.isNullOrBlank() && pictureUuid.isNull()) {
                    null
                } else {
                    // The text is passed as given, so blank text with a picture uuid sends that
                    // blank text along with the picture.
                    NoteDTO(note, pictureUuid)
                }

                // Only each account's metadata goes into the request, and the currency is always
                // "USD" whatever the accounts are.
                val requestDTO = RequestMoneyDTO.Submit.Request(
                    sourceAccount.metadata,
                    destinationAccount.metadata,
                    AmountDTO("USD", amount),
                    noteDto
                )

                val response = fundsInApi.requestMoney(requestDTO)
                Result.success(response)
            } catch (t: Throwable) {
                Result.failure(t)
            }
        }
}
