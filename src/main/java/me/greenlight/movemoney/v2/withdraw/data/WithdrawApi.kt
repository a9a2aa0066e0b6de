/*
 * Retrofit interface whose two suspend calls share one withdrawals path. GET loads withdrawal
 * data, and POST sends a fulfillment request body and returns its response.
 */
package me.greenlight.movemoney.v2.withdraw.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import me.greenlight.movemoney.v2.withdraw.WithdrawFulfillmentRequest
import me.greenlight.movemoney.v2.withdraw.WithdrawFulfillmentResponse
import me.greenlight.movemoney.v2.withdraw.WithdrawalResponse

interface WithdrawApi {
    @GET("v1/money-movement-bff/withdrawals")
    suspend fun withdrawals(): WithdrawalResponse

    @POST("v1/money-movement-bff/withdrawals")
    suspend fun withdraw(@Body request: WithdrawFulfillmentRequest): WithdrawFulfillmentResponse
}
