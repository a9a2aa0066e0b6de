/*
 * Declares the identity endpoints for Retrofit. Each call returns an RxJava Single that emits the
 * whole Retrofit Response, so a non-2xx status arrives as a value and callers must check it and
 * read the body themselves. verifyIdentity posts the person's details as form fields. Its
 * VerifyIdentityResponse may carry an idNumber and questions, and these feed the
 * VerificationIdentityAnswersRequest sent to either submit call.
 */
package me.greenlight.platform.core.data.identity

import retrofit2.Response
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface IdentityApi {

    @POST("identity/answers/submit")
    fun submitIdentityAnswers(@Body answersRequest: VerificationIdentityAnswersRequest): Single<Response<VerifyIdentityResponse>>

    /**
     * Takes the same body type as submitIdentityAnswers but posts it to a different path.
     */
    @POST("identity/challenge/submit")
    fun submitIdentityChallenge(@Body answersRequest: VerificationIdentityAnswersRequest): Single<Response<VerifyIdentityResponse>>

    @FormUrlEncoded
    @POST("identity/verify")
    fun verifyIdentity(@Field("firstName") firstName: String, @Field("lastName") lastName: String,
                                  @Field("addressLine1") addressLine1: String, @Field("addressLine2") addressLine2: String? = null,
                                  @Field("city") city: String, @Field("state") state: String,
                                  @Field("country") country: String, @Field("zipCode") zipCode: String,
                                  @Field("dob") dob: String, @Field("ssnLast4") ssnLast4: String):
            Single<Response<VerifyIdentityResponse>>

    @GET("identity/needs-verification")
    fun getIdentityNeedsVerification(): Single<Response<IdentityNeedsVerificationResponse>>

    @GET("identity")
    fun getIdentity(): Single<Response<IdentityResponse>>
}
