/*
 * Suspend calls that fetch a link token, add a Plaid account and reauthenticate a funding source;
 * each returns a Response whose status the caller checks.
 */
package me.greenlight.platform.core.data.plaid

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PlaidLtaApi {
    
    @POST("v1/funding-bff/create-link-token")
    suspend fun getClientToken(@Body request: PlaidLtaDTO.LinkTokenRequest): Response<PlaidLtaDTO.LinkTokenResponse>

    @POST("v1/funding-bff/funding-sources/ach-plaid")
    suspend fun addPlaidAccount(@Body request: PlaidLtaDTO.AddPlaidAccountRequest): Response<PlaidLtaDTO.AddPlaidAccountResponse>

    /**
     * id fills the {id} path segment, and the Unit body means only the status matters.
     */
    @POST("v1/funding-bff/funding-sources/{id}/reauthenticate-plaid")
    suspend fun reAuthenticatePlaidAccount(
        @Path("id") id: String, 
        @Body request: PlaidLtaDTO.ReAuthenticatePlaidAccountRequest
    ): Response<Unit>
}
