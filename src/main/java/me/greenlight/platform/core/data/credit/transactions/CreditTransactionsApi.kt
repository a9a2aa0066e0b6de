/*
 * Declares Retrofit endpoints for credit transaction lists, history pages and single-transaction
 * details. Most return a Response, so callers check the status and body themselves. The list
 * endpoints page by startIndex and limit and take optional state, user and date filters. Retrofit
 * leaves null query values out of the URL.
 */
package me.greenlight.platform.core.data.credit.transactions


import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import me.greenlight.platform.core.data.PaginationResponseDTO

import retrofit2.Response

interface CreditTransactionsApi {

    /**
     * Decoded into a PaginationResponseDTO. Kotlin tells this overload apart from the v2 call by
     * the v2 call's extra format parameter.
     */
    @GET("v1/transactions")
    suspend fun getTransactions(
        @Query("state") state: String?,
        @Query("userId") creditUserId: Int?,
        @Query("startIndex") startIndex: Int,
        @Query("limit") limit: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?
    ): Response<PaginationResponseDTO<CreditTransactionsResponseDTO>>

    /**
     * Same path as getTransactionsV2, but the body arrives as a raw String, and limit may be null
     * and so left out of the query.
     */
    @GET("v2/transactions")
    suspend fun getTransactions(
        @Query("state") state: String?,
        @Query("userId") userId: Int?,
        @Query("startIndex") startIndex: Int,
        @Query("limit") limit: Int?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("format") format: String?
    ): Response<String>

    /**
     * The only call here that is not suspend. It returns a Single wrapper instead of Response.
     */
    @GET("v1/transactions/{token}")
    fun getTransactionDetails(@Path("token") token: String): Single<Response<CreditTransactionDetailsResponseDTO>>

    @GET("v1/bff/transaction-details/{token}")
    suspend fun getNewTransactionDetails(@Path("token") token: String): Response<NewCreditTransactionDetailsResponseDTO>

    /**
     * Returns a TransactionHistoryPaginationResponseDTO, the wrapper that also carries count, the
     * index range, isMore and the user.
     */
    @GET("v1/bff/transaction-history")
    suspend fun getTransactionsHistory(
        @Query("state") state: String?,
        @Query("userId") userId: Int?,
        @Query("startIndex") startIndex: Int,
        @Query("limit") limit: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?
    ): Response<TransactionHistoryPaginationResponseDTO<CreditTransactionHistoryResponseDTO>>

    /**
     * Same v2 path as the String overload, but limit is required and the body is decoded into
     * typed pagination DTOs.
     */
    @GET("v2/transactions")
    suspend fun getTransactionsV2(
        @Query("state") state: String?,
        @Query("userId") userId: Int?,
        @Query("startIndex") startIndex: Int,
        @Query("limit") limit: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("format") format: String?
    ): Response<PaginationResponseDTO<CreditTransactionsResponseDTO>>
}
