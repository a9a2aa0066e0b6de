/*
 * Declares Retrofit endpoints for roundup settings and moving funds, each giving an RxJava Single
 * that emits the whole HTTP Response. A non-2xx status still arrives as success, so callers must
 * check isSuccessful, while network failures error the Single. The three roundup-settings calls
 * share one path and differ by verb: GET reads, PUT sends a body, POST sends form fields.
 */
package me.greenlight.platform.core.data.savings

import retrofit2.Response
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface SavingsApi {

    @GET("savings/roundup-settings")
    fun savingsRoundupSettings(@Query("cardId") cardId: Int): Single<Response<RoundupSettingsResponse>>

    @PUT("savings/roundup-settings")
    fun updateSavingsRoundupSettings(@Body request: RoundupSettingsRequest): Single<Response<RoundupSettingsResponse>>

    @FormUrlEncoded
    @POST("savings/roundup-settings")
    fun createSavingsRoundupSettings(@Field("cardId") cardId: Int, @Field("status") status: String): Single<Response<RoundupSettingsResponse>>

    @POST("movefunds/transfer")
    fun moveFundsTransfer(@Body request: MoveFundsTransferRequest): Single<Response<MoveFundsTransferResponse>>

    /**
     * Takes the same body as moveFundsTransfer, plus a caller-supplied X-Correlation-Id header
     * sent with the request.
     */
    @POST("movefunds/roundup")
    fun moveFundsRoundup(@Body request: MoveFundsTransferRequest, @Header("X-Correlation-Id") correlationId: String): Single<Response<MoveFundsTransferResponse>>
}
