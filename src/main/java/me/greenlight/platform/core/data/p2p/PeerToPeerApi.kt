/*
 * Retrofit interface for peer-to-peer preferences, payment summaries and payment review actions,
 * exposed as RxJava Single and Completable. Calls wrapped in Response deliver any HTTP status to
 * the caller, while the bare Single and Completable calls signal an error for non-2xx replies.
 */
package me.greenlight.platform.core.data.p2p

import retrofit2.Response
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PeerToPeerApi {
    @GET("p2p/preferences")
    fun getPeerToPeerPreferences(@Query("childId") childId: Int): Single<Response<PeerToPeerPreferencesResponse>>

    /**
     * Sends the update as the JSON body and completes with no payload.
     */
    @PUT("p2p/preferences")
    fun updatePeerToPeerPreferences(@retrofit2.http.Body updatedPreferences: PeerToPeerPreferencesUpdate): Completable

    @GET("p2p/payments/summary")
    fun getPaymentSummary(
        @Query("participant_id") participantId: String,
        @Query("review_status") reviewStatus: String,
        @Query("completed_after") completedAfter: String
    ): Single<PaymentSummariesResponse>

    @GET("p2p/payments/summary/pending_approval")
    fun getPendingPaymentSummaries(
        @Query("participant_ids") participantIds: String,
        @Query("remaining_reviewer_ids") remainingReviewerIds: String,
        @Query("limit") limit: Int
    ): Single<PaymentSummariesResponse>

    @GET("p2p/payments/{id}")
    fun getPayLinkPaymentInfo(@Path("id") paymentId: String): Single<Response<PayLinkPaymentResponse>>

    /**
     * Approve and decline both POST with no body and complete once a 2xx reply arrives, ignoring
     * any response body.
     */
    @POST("p2p/payments/{id}/approve")
    fun approvePeerToPeerPayment(@Path("id") paymentId: String): Completable

    @POST("p2p/payments/{id}/decline")
    fun declinePeerToPeerPayment(@Path("id") paymentId: String): Completable
}
