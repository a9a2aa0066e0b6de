/*
 * Wraps a money-movement API client for the send-money flow and turns each call into a Kotlin
 * Result instead of letting it throw. The token fetch runs on the caller's context and checks the
 * response's success flag and body itself. The other three calls switch to the injected dispatcher
 * and let runCatching capture any exception. Submission builds one request from two accounts, a
 * USD amount and an optional note.
 */
package me.greenlight.movemoney.v2.sendmoney

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.greenlight.common.extensions.isNull
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.MoveMoneyApi
import me.greenlight.movemoney.data.NoteDTO
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.movemoney.v2.data.FulfillmentResponse
import me.greenlight.movemoney.v2.data.InstantFundsResponse
import me.greenlight.movemoney.v2.data.InstantFundsType
import me.greenlight.movemoney.v2.data.SourceDestination
import me.greenlight.movemoney.v2.data.WalletFunding

/**
 * Passing a different dispatcher moves the three withContext calls onto it.
 */
class SendMoneyRepository(
    private val fundsInApi: MoveMoneyApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun fetchProcessorClientToken(): Result<String> = try {
        fundsInApi.getProcessorClientToken().run {
            if (isSuccessful) {
                val token = body()?.token
                // A missing body, a missing token and a blank token all become failures, so a
                // success always carries non-blank text.
                if (!token.isNullOrBlank()) {
                    Result.success(token)
                } else {
                    Result.failure(Exception("Couldn't fetch processor client token. Reason: response body or token is missing"))
                }
            } else {
                Result.failure(Exception("Unknown error fetching processor token"))
            }
        }
    } catch (e: Throwable) {
        // Exceptions thrown by the call or while reading the body become failures here.
        Result.failure(e)
    }

    suspend fun getInstantFunds(amount: BigDecimal, type: InstantFundsType): Result<InstantFundsResponse> =
        withContext(ioDispatcher) {
            runCatching {
                // BigDecimal.toString keeps the scale, so 12.50 is sent as "12.50".
                fundsInApi.getInstantFunds(amount.toString(), type.type)
            }
        }

    suspend fun getScreenDetails(childId: String): Result<SendMoneyDTO.Detail> =
        withContext(ioDispatcher) {
            runCatching {
                fundsInApi.fetchSendMoneyInfo(childId)
            }
        }

    suspend fun submitTransaction(childId: String, sourceAccount: AccountDTO, destinationAccount: AccountDTO, amount: BigDecimal, walletFunding: WalletFunding?, note: String?, pictureUuid: String?): Result<FulfillmentResponse> =
        withContext(ioDispatcher) {
            runCatching {
                // The note is left out only when the message is null or blank and there is no
                // picture. A blank message with a picture still sends a NoteDTO that carries the
                // blank message.
                fundsInApi.sendMoney(
                    SendMoneyDTO.SubmitRequest(
                        source = SourceDestination.fromAccount(sourceAccount),
                        destination = SourceDestination.fromAccount(destinationAccount),
                        amount = AmountDTO("USD", amount),
                        childId = childId,
                        walletFunding = walletFunding,
                        note = if (note.isNullOrBlank() && pictureUuid.isNull()) null else NoteDTO(message = note, imageUuid = pictureUuid)
                    )
                )
            }
        }

}
