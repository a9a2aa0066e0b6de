package me.greenlight.platform.core.data.credit.transactions

import retrofit2.Response as d_2

import io.reactivex.Single as u

import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

import me.greenlight.platform.core.data.PaginationResponseDTO

import retrofit2.Response

/**
 * Two functions share the name getTransactions. The v2 one differs by its trailing format argument
 * and nullable limit.
 */
interface CreditTransactionsApi {

    @f_2("v1/transactions")
    suspend fun getTransactions(
        @t_2("state") state: String?,
        @t_2("userId") creditUserId: Int?,
        @t_2("startIndex") startIndex: Int,
        @t_2("limit") limit: Int,
        @t_2("startDate") startDate: String?,
        @t_2("endDate") endDate: String?
    ): Response<PaginationResponseDTO<CreditTransactionsResponseDTO>>

    /**
     * Same path as getTransactionsV2, but the body comes back unparsed as a String.
     */
    @f_2("v2/transactions")
    suspend fun getTransactions(
        @t_2("state") state: String?,
        @t_2("userId") userId: Int?,
        @t_2("startIndex") startIndex: Int,
        @t_2("limit") limit: Int?,
        @t_2("startDate") startDate: String?,
        @t_2("endDate") endDate: String?,
        @t_2("format") format: String?
    ): Response<String>

    /**
     * The only call here that is not suspend. It returns a u wrapper instead of Response.
     */
    @f_2("v1/transactions/{token}")
    fun getTransactionDetails(@s_2("token") token: String): u<d_2<CreditTransactionDetailsResponseDTO>>

    @f_2("v1/bff/transaction-details/{token}")
    suspend fun getNewTransactionDetails(@s_2("token") token: String): Response<NewCreditTransactionDetailsResponseDTO>

    /**
     * Uses the history pagination DTO, which also carries a user, unlike the plain
     * PaginationResponseDTO calls.
     */
    @f_2("v1/bff/transaction-history")
    suspend fun getTransactionsHistory(
        @t_2("state") state: String?,
        @t_2("userId") userId: Int?,
        @t_2("startIndex") startIndex: Int,
        @t_2("limit") limit: Int,
        @t_2("startDate") startDate: String?,
        @t_2("endDate") endDate: String?
    ): Response<TransactionHistoryPaginationResponseDTO<CreditTransactionHistoryResponseDTO>>

    @f_2("v2/transactions")
    suspend fun getTransactionsV2(
        @t_2("state") state: String?,
        @t_2("userId") userId: Int?,
        @t_2("startIndex") startIndex: Int,
        @t_2("limit") limit: Int,
        @t_2("startDate") startDate: String?,
        @t_2("endDate") endDate: String?,
        @t_2("format") format: String?
    ): Response<PaginationResponseDTO<CreditTransactionsResponseDTO>>
}
