/*
 * Retrofit interface for the move-funds endpoints, each returning an RxJava Single. Requests are
 * created, read, changed and cancelled, each by its fundingRequestId path value. The available
 * sources come from movefunds/sources.
 */
package me.greenlight.platform.core.data.movefunds

import retrofit2.Response
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MoveFundsApi {
    @HTTP(method = "DELETE", path = "movefunds/{fundingRequestId}", hasBody = true)
    fun deleteMoveFundsRequest(
        @Path("fundingRequestId") fundingRequestId: Int,
        @Body cancelMoveFundsRequest: CancelMoveFundsRequest
    ): Single<MoveFundsMessageResponse>

    @GET("movefunds/sources")
    fun getMoveFundSources(
        @Query("types") type: String
    ): Single<Response<List<MoveFundsSource>>>

    /**
     * Overload of the call above that also filters by cardId; both send the same "types" query
     * parameter.
     */
    @GET("movefunds/sources")
    fun getMoveFundSources(
        @Query("cardId") cardId: String,
        @Query("types") type: String
    ): Single<Response<List<MoveFundsSource>>>

    @GET("movefunds/{fundingRequestId}")
    fun getMoveFunds(
        @Path("fundingRequestId") fundingRequestId: Int
    ): Single<Response<MoveFundsFundingRequestResponse>>

    /**
     * Wrapped in Response so callers can read the status code, and not only the body, on success
     * and failure.
     */
    @POST("movefunds")
    fun postMoveFunds(
        @Body request: MoveFundsBody
    ): Single<Response<MoveFundsMessageResponse>>

    @PUT("movefunds/{fundingRequestId}")
    fun putMoveFundingRequest(
        @Path("fundingRequestId") fundingRequestId: Int,
        @Body request: MoveFundsFundingRequestBody
    ): Single<Response<MoveFundsMessageResponse>>
}
