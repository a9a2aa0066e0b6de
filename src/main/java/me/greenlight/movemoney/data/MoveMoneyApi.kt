/*
 * Declares the Retrofit endpoints of a money-movement backend as suspend functions for use from
 * coroutines. Most flows pair two calls on one path: a GET loads the detail a screen needs, and a
 * POST sends a body built by the caller. Add, move and send submissions all return a
 * FulfillmentResponse. Request review calls address one request through its id in the path.
 */
package me.greenlight.movemoney.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import me.greenlight.movemoney.v2.addmoney.AddMoneyDTO
import me.greenlight.movemoney.v2.data.FulfillmentResponse
import me.greenlight.movemoney.v2.data.InstantFundsResponse
import me.greenlight.movemoney.v2.data.ProcessorClientTokenResponse
import me.greenlight.movemoney.v2.movemoney.MoveMoneyDTO
import me.greenlight.movemoney.v2.sendmoney.SendMoneyDTO
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyDTO
import me.greenlight.movemoney.v3.requestreview.RequestReviewDTO
import me.greenlight.movemoney.v3.scanqr.ScanQRCodeDTO
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO

interface MoveMoneyApi {

    /**
     * Retrofit leaves out any query parameter passed as null, so a null child, source rule or
     * direction is not sent.
     */
    @GET("v1/money-movement-bff/move-money")
    suspend fun fetchMoveMoneyInfo(
        @Query("child_id") childId: String?,
        @Query("source_rule_id") sourceRuleId: String?,
        @Query("operation_direction") operation: String?
    ): MoveMoneyDTO.Detail

    @POST("v1/money-movement-bff/move-money")
    suspend fun moveMoney(
        @Body request: MoveMoneyDTO.SubmitRequest,
    ): FulfillmentResponse

    @GET("v1/money-movement-bff/add-money")
    suspend fun fetchAddMoneyInfo(): AddMoneyDTO.Detail

    @POST("v1/money-movement-bff/add-money")
    suspend fun addMoney(
        @Body request: AddMoneyDTO.SubmitRequest
    ): FulfillmentResponse

    /**
     * intent is required, while a null target user is not sent.
     */
    @GET("v1/money-movement-bff/transfer")
    suspend fun fetchTransferMoneyInfo(
        @Query("intent") intent: String,
        @Query("target_user_id") targetUserId: String?
    ): TransferMoneyDTO.SummaryResponse

    /**
     * amount goes out as a string, so the caller controls its formatting.
     */
    @GET("v1/money-movement-bff/instant-funds")
    suspend fun getInstantFunds(
        @Query("amount") amount: String,
        @Query("type") type: String
    ): InstantFundsResponse

    @POST("v1/money-movement-bff/transfer")
    suspend fun transferMoney(
        @Body request: TransferMoneyDTO.SubmitTransferRequest
    ): TransferMoneyDTO.SubmitTransferResponse

    @GET("v1/money-movement-bff/send-money")
    suspend fun fetchSendMoneyInfo(
        @Query("child_id") childId: String?
    ): SendMoneyDTO.Detail

    @POST("v1/money-movement-bff/send-money")
    suspend fun sendMoney(
        @Body request: SendMoneyDTO.SubmitRequest
    ): FulfillmentResponse

    @POST("v1/money-movement-bff/request-money")
    suspend fun requestMoney(
        @Body request: RequestMoneyDTO.Submit.Request
    ): RequestMoneyDTO.Submit.Response

    @GET("v1/money-movement-bff/request-money")
    suspend fun fetchRequestMoneyInfo(): RequestMoneyDTO.Detail

    @GET("v1/money-movement-bff/scan-qr")
    suspend fun fetchScanQrInfo(): ScanQRCodeDTO.ScanQRCodeResponse

    /**
     * Unlike the other calls, this result is wrapped in Response, so a non-2xx status comes back
     * as a value to check rather than being thrown as an exception.
     */
    @GET("v1/money-movement-bff/processor-client-token")
    suspend fun getProcessorClientToken(): Response<ProcessorClientTokenResponse>

    @GET("v1/money-movement-bff/requests/{requestId}")
    suspend fun getRequestReviewDetails(
        @Path("requestId") requestId: String
    ): RequestReviewDTO.Detail

    /**
     * Shares its path with getRequestReviewDetails; the path id selects the request and the body
     * carries the review submission.
     */
    @POST("v1/money-movement-bff/requests/{requestId}")
    suspend fun submitRequestReview(
        @Path("requestId") requestId: String,
        @Body request: RequestReviewDTO.Submit.Request,
    ): RequestReviewDTO.Submit.Response
}
