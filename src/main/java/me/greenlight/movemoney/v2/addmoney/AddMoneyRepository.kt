/*
 * Wraps the move-money and Plaid APIs for the add-money flow and hands every outcome back as a
 * Kotlin Result instead of throwing. submitTransaction builds its request from the chosen
 * accounts, using createDestinationBasedOnSource for the destination id and getChildCardId for the
 * card id, then posts it. The token fetches accept a reply only if it carries a non-blank token.
 * Plaid, screen-detail and submit calls switch to ioDispatcher, which defaults to Dispatchers.IO
 * and can be replaced through the constructor, while the processor-token and instant-funds calls
 * run on the caller's context.
 */
package me.greenlight.movemoney.v2.addmoney

import java.io.IOException
import java.math.BigDecimal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.MoveMoneyApi
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.movemoney.v2.data.FulfillmentResponse
import me.greenlight.movemoney.v2.data.InstantFundsResponse
import me.greenlight.movemoney.v2.data.InstantFundsType
import me.greenlight.movemoney.v2.data.SourceDestination
import me.greenlight.platform.core.data.plaid.PlaidApi

class AddMoneyRepository(
    private val fundsInApi: MoveMoneyApi,
    private val plaidApi: PlaidApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    // Unless the money comes from an external source, a prepaid parent destination is addressed by its legacy id.
    fun createDestinationBasedOnSource(
        sourceAccount: AccountDTO,
        destinationAccount: AccountDTO,
    ): SourceDestination {
        // If a prepaid parent destination has a null legacyId, its regular id is used, and
        // destinations of any other type keep their id. For example, a family-balance source
        // paying into a PrepaidParentAccount whose legacyId is set sends that legacyId.
        return when (sourceAccount) {
            is AccountDTO.ExternalFundingSource ->
                SourceDestination(destinationAccount.id, destinationAccount.name, destinationAccount.type)

            else ->
                SourceDestination(
                    (destinationAccount as? AccountDTO.PrepaidParentAccount)?.legacyId ?: destinationAccount.id,
                    destinationAccount.name,
                    destinationAccount.type,
                )
        }
    }

    /**
     * Only a FamilyBalance source carries a child card id. Every other source sends null.
     */
    fun getChildCardId(sourceAccount: AccountDTO): String? = when (sourceAccount) {
        is AccountDTO.FamilyBalance -> sourceAccount.childCardId
        else -> null
    }

    suspend fun fetchPlaidPublicToken(achAccountId: Int): Result<String> {
        // runCatching sits inside the IO context, so an error emitted by the Rx call and rethrown
        // by await ends up as a failed Result.
        val plaidTokenResult = withContext(ioDispatcher) {
            runCatching { plaidApi.getLinkToken(achAccountId = achAccountId).await() }
        }
        // The cause's message is kept, but the original exception type is replaced by IOException.
        if (plaidTokenResult.isFailure) {
            return Result.failure(IOException("Couldn't fetch Plaid public token. Reason: ${plaidTokenResult.exceptionOrNull()?.message}"))
        }

        val plaidTokenDTO = plaidTokenResult.getOrThrow()
        // The wrapped value can carry a transport error instead of throwing, so it needs its own
        // check.
        if (plaidTokenDTO.isError) {
            return Result.failure(IOException("Couldn't fetch Plaid public token. Reason: ${plaidTokenDTO.error()?.message}"))
        }

        // A non-2xx response has a null body, so it falls into the missing-token branch.
        val plaidResponseBody = plaidTokenDTO.response()?.body()
        val plaidToken = plaidResponseBody?.plaidLinkToken
        return if (plaidToken.isNullOrBlank()) {
            Result.failure(IOException("Couldn't fetch Plaid public token. Reason: response body or token is missing"))
        } else {
            Result.success(plaidToken)
        }
    }

    suspend fun fetchProcessorClientToken(): Result<String> {
        return try {
            val processorTokenResponse =
                fundsInApi.getProcessorClientToken()

            if (processorTokenResponse.isSuccessful) {
                val jwt = processorTokenResponse.body()?.token
                if (jwt.isNullOrBlank()) {
                    Result.failure(Exception("Couldn't fetch processor client token. Reason: response body or token is missing"))
                } else {
                    Result.success(jwt)
                }
            } else {
                // A non-2xx status gets a fixed message that does not include the status code.
                Result.failure(Exception("Unknown error fetching processor token"))
            }
        } catch (error: Throwable) {
            Result.failure(error)
        }
    }

    suspend fun getInstantFunds(amount: BigDecimal, type: InstantFundsType): Result<InstantFundsResponse> {
        return try {
            // The amount goes as its BigDecimal string, for example 10.50 becomes "10.50", and
            // type.type sends the type's raw value.
            Result.success(fundsInApi.getInstantFunds(amount.toString(), type.type))
        } catch (error: Throwable) {
            Result.failure(error)
        }
    }

    suspend fun getScreenDetails(): Result<AddMoneyDTO.Detail> = withContext(ioDispatcher) {
        runCatching { fundsInApi.fetchAddMoneyInfo() }
    }

    suspend fun submitTransaction(
        sourceAccount: AccountDTO,
        destinationAccount: AccountDTO,
        amount: BigDecimal,
        contingencyType: String?,
        nonce: String?,
        threeDSAuthId: String?,
    ): Result<FulfillmentResponse> = withContext(ioDispatcher) {
        runCatching {
            // The funds type is worked out from both the source account and the amount.
            val body = AddMoneyDTO.SubmitRequest(
                SourceDestination.fromAccount(sourceAccount),
                createDestinationBasedOnSource(sourceAccount, destinationAccount),
                AmountDTO(CURRENCY_CODE_USD, amount),
                getChildCardId(sourceAccount),
                sourceAccount.getFundsType(amount),
                contingencyType,
                nonce,
                threeDSAuthId,
            )
            fundsInApi.addMoney(body)
        }
    }

    companion object {
        /**
         * Every submitted amount is labelled with this currency code.
         */
        const val CURRENCY_CODE_USD: String = "USD"
    }
}
