/*
 * Runs the two transfer API calls on a background dispatcher and wraps them with runCatching, so
 * callers get a Result and never an exception. getScreenDetails fetches the summary for an intent
 * and an optional target user. submitTransfer turns the chosen accounts, amount, funds type and
 * optional note or picture into a SubmitTransferRequest. The dispatcher defaults to Dispatchers.IO
 * and can be replaced through the constructor.
 */
package me.greenlight.movemoney.v3.transfer

import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.greenlight.common.extensions.isNull
import me.greenlight.movemoney.data.MoveMoneyApi
import me.greenlight.movemoney.v2.data.FundsType

class TransferMoneyRepository(
    private val fundsInApi: MoveMoneyApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun getScreenDetails(
        intent: TransferIntent?,
        targetUserId: String?
    ): Result<TransferMoneyDTO.SummaryResponse> =
        withContext(ioDispatcher) {
            // Any exception from the API call becomes Result.failure instead of propagating to the
            // caller.
            runCatching {
                fundsInApi.fetchTransferMoneyInfo(
                    intent = intent?.value.orEmpty(),
                    targetUserId = targetUserId
                )
            }
        }

    suspend fun submitTransfer(
        amount: BigDecimal,
        sourceAccount: TransferMoneyDTO.Account,
        destinationAccount: TransferMoneyDTO.Account,
        fundsType: FundsType?,
        note: String?,
        pictureUuid: String?
    ): Result<TransferMoneyDTO.SubmitTransferResponse> =
        withContext(ioDispatcher) {
            runCatching {
                fundsInApi.transferMoney(
                    request = TransferMoneyDTO.SubmitTransferRequest(
                        amount = TransferMoneyDTO.SubmitTransferRequest.Amount(
                            currencyCode = "USD",
                            value = amount
                        ),
                        source = TransferMoneyDTO.SubmitTransferRequest.Account(
                            id = sourceAccount.id,
                            name = sourceAccount.summaryScreen.title,
                            type = sourceAccount.type
                        ),
                        destination = TransferMoneyDTO.SubmitTransferRequest.Account(
                            id = destinationAccount.id,
                            name = destinationAccount.summaryScreen.title,
                            type = destinationAccount.type
                        ),
                        // A note is sent only when it has text or a picture
                        note = if (!note.isNullOrBlank() || !pictureUuid.isNull()) {
                            // The note message is sent as given even when blank. For example, a
                            // blank note with a picture gives a Note with the blank message and
                            // that image uuid.
                            TransferMoneyDTO.SubmitTransferRequest.Note(
                                message = note,
                                imageUuid = pictureUuid
                            )
                        } else {
                            // This is also reached for a note of only spaces with no picture, so
                            // nothing is sent.
                            null
                        },
                        walletFunding = null,
                        contingencyType = null,
                        fundsType = fundsType
                    )
                )
            }
        }
}
