/*
 * Wraps each MoveMoneyApi call so that its outcome comes back as a Kotlin Result, with any thrown
 * exception held as a failure. getInstantFunds, getScreenDetails and submitTransaction run their
 * call on ioDispatcher. fetchProcessorClientToken stays on the caller's dispatcher and checks the
 * response itself. The methods share no mutable state and can be called in any order.
 */
package me.greenlight.movemoney.v2.movemoney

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
 * The dispatcher is a constructor parameter, so a caller can supply one other than Dispatchers.IO.
 */
class MoveMoneyRepository(
    private val fundsInApi: MoveMoneyApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun fetchProcessorClientToken(): Result<String> {
        // A throwing api call returns its exception as the failure at once, before the response is
        // inspected.
        val response = runCatching { fundsInApi.getProcessorClientToken() }
        val tokenResponse = response.getOrElse { return Result.failure(it) }

        return runCatching {
            if (tokenResponse.isSuccessful) {
                val token = tokenResponse.body()?.token
                // A null body, a null token and a blank token all end in the same failure.
                if (token.isNullOrBlank()) {
                    Result.failure(
                        Exception(
                            "Couldn't fetch processor client token." +
                                    " Reason: response body or token is missing"
                        )
                    )
                } else {
                    Result.success(token)
                }
            } else {
                // An unsuccessful response fails with a fixed message, and its error body is not
                // read.
                Result.failure(Exception("Unknown error fetching processor token"))
            }
        }.getOrElse { Result.failure(it) }
    }

    suspend fun getInstantFunds(
        amount: BigDecimal,
        type: InstantFundsType
    ): Result<InstantFundsResponse> {
        return withContext(ioDispatcher) {
            runCatching {
                // The amount is sent as BigDecimal.toString, so 10.50 goes out as "10.50" with its
                // scale kept.
                fundsInApi.getInstantFunds(amount.toString(), type.type)
            }
        }
    }

    suspend fun getScreenDetails(
        childId: String,
        sourceRuleId: String,
        operationDirection: String
    ): Result<MoveMoneyDTO.Detail> {
        return withContext(ioDispatcher) {
            runCatching {
                fundsInApi
                    .fetchMoveMoneyInfo(childId, sourceRuleId, operationDirection)
            }
        }
    }

    suspend fun submitTransaction(
        childId: String,
        sourceAccount: AccountDTO,
        destinationAccount: AccountDTO,
        amount: BigDecimal,
        walletFunding: WalletFunding?,
        note: String?,
        pictureUuid: String?
    ): Result<FulfillmentResponse> {
        return withContext(ioDispatcher) {
            runCatching {
                // Both accounts pass through SourceDestination.fromAccount, and the amount is
                // always labelled USD.
                fundsInApi.moveMoney(
                    MoveMoneyDTO.SubmitRequest(
                        source = SourceDestination.fromAccount(sourceAccount),
                        destination = SourceDestination.fromAccount(destinationAccount),
                        amount = AmountDTO("USD", amount),
                        childId = childId,
                        walletFunding = walletFunding,
                        // No note is sent when it has neither text nor a picture
                        note = if (note.isNullOrBlank() && pictureUuid.isNull()) {
                            null
                        } else {
                            // When a picture is present, the note is sent even if its text is null
                            // or blank, for example as NoteDTO(null, pictureUuid).
                            NoteDTO(note, pictureUuid)
                        }
                    )
                )
            }
        }
    }
}
