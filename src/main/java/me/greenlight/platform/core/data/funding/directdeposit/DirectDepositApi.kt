/*
 * Declares Retrofit endpoints for a user's direct-deposit employer relationships and account setup
 * details, each scoped by a userId query parameter. Every call returns an RxJava Single that wraps
 * the raw Retrofit Response, so callers must check the HTTP status and unwrap the body themselves.
 */
package me.greenlight.platform.core.data.funding.directdeposit

import retrofit2.Response
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DirectDepositApi {

    @POST("direct-deposit/relationships")
    fun createRelationships(@Query("employerName") employerName: String,
                            @Query("userId") userId: Int):
            Single<Response<DirectDepositRelationshipResponse>>

    /**
     * Unlike creation, deletion yields a list of relationships rather than a single one.
     */
    @DELETE("direct-deposit/relationships")
    fun deleteRelationship(@Query("relationshipId") relationshipId: Int,
                           @Query("userId") userId: Int):
            Single<Response<List<DirectDepositRelationshipResponse>>>

    @GET("direct-deposit/relationships")
    fun getRelationships(@Query("userId") userId: Int):
            Single<Response<List<DirectDepositRelationshipResponse>>>

    @GET("direct-deposit/setup")
    fun getAccountInformation(@Query("userId") userId: Int):
            Single<Response<DirectDepositAccountInformationResponse>>

}
