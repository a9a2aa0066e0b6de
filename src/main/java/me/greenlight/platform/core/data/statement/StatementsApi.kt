/*
 * Retrofit endpoints for pages of statements and for a single statement document. Each endpoint
 * appears twice, once returning an RxJava Single and once as a coroutine suspend function. Both
 * wrap the body in Response, so callers can check the HTTP status.
 */
package me.greenlight.platform.core.data.statement

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import me.greenlight.platform.core.data.PaginationResponse

import retrofit2.Response

interface StatementsApi {
    /**
     * startIndex and limit together select which slice of statements comes back.
     */
    @GET("v1/statements")
    fun getStatements(
        @Query("startIndex") startIndex: Int,
        @Query("limit") limit: Int
    ): Single<Response<PaginationResponse<Statement>>>

    @GET("v1/statements/{token}")
    fun getStatementDocument(
        @Path("token") token: String
    ): Single<Response<StatementDocumentDTO>>

    /**
     * Suspend twin of getStatements for coroutine callers.
     */
    @GET("v1/statements")
    suspend fun statements(
        @Query("startIndex") startIndex: Int,
        @Query("limit") limit: Int
    ): Response<PaginationResponse<Statement>>

    @GET("v1/statements/{token}")
    suspend fun statementDocument(
        @Path("token") token: String
    ): Response<StatementDocumentDTO>
}
