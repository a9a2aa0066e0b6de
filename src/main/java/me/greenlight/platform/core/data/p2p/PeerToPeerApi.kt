package me.greenlight.platform.core.data.p2p

import retrofit2.Response as d_2
import io.reactivex.Completable as a_2
import io.reactivex.Single as u
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

interface PeerToPeerApi {
    /**
     * childId is an Int here, while every other id in this interface is a String.
     */
    @f_2("p2p/preferences")
    fun getPeerToPeerPreferences(@t_2("childId") childId: Int): u<d_2<PeerToPeerPreferencesResponse>>

    @p_2("p2p/preferences")
    fun updatePeerToPeerPreferences(@retrofit2.http.Body updatedPreferences: PeerToPeerPreferencesUpdate): a_2

    @f_2("p2p/payments/summary")
    fun getPaymentSummary(
        @t_2("participant_id") participantId: String,
        @t_2("review_status") reviewStatus: String,
        @t_2("completed_after") completedAfter: String
    ): u<PaymentSummariesResponse>

    /**
     * Each id list is a single query value, so callers must pack several ids into one string.
     */
    @f_2("p2p/payments/summary/pending_approval")
    fun getPendingPaymentSummaries(
        @t_2("participant_ids") participantIds: String,
        @t_2("remaining_reviewer_ids") remainingReviewerIds: String,
        @t_2("limit") limit: Int
    ): u<PaymentSummariesResponse>

    /**
     * The {id} path segment takes paymentId, as in approve and decline below.
     */
    @f_2("p2p/payments/{id}")
    fun getPayLinkPaymentInfo(@s_2("id") paymentId: String): u<d_2<PayLinkPaymentResponse>>

    @o_2("p2p/payments/{id}/approve")
    fun approvePeerToPeerPayment(@s_2("id") paymentId: String): a_2

    @o_2("p2p/payments/{id}/decline")
    fun declinePeerToPeerPayment(@s_2("id") paymentId: String): a_2
}
