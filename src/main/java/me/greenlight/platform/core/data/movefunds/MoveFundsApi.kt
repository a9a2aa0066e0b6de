package me.greenlight.platform.core.data.movefunds

import retrofit2.Response as OtpRequestCallback
import io.reactivex.Single as u
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.HTTP as h_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

interface MoveFundsApi {
    /**
     * A DELETE that carries a body: cancelMoveFundsRequest is sent with it, which hasBody = true
     * permits.
     */
    @h_2(method = "DELETE", path = "movefunds/{fundingRequestId}", hasBody = true)
    fun deleteMoveFundsRequest(
        @s_2("fundingRequestId") fundingRequestId: Int,
        @a_2 cancelMoveFundsRequest: CancelMoveFundsRequest
    ): u<MoveFundsMessageResponse>

    @f_2("movefunds/sources")
    fun getMoveFundSources(
        @t_2("types") type: String
    ): u<OtpRequestCallback<List<MoveFundsSource>>>

    /**
     * Same path as the overload above, with cardId as an extra query value.
     */
    @f_2("movefunds/sources")
    fun getMoveFundSources(
        @t_2("cardId") cardId: String,
        @t_2("types") type: String
    ): u<OtpRequestCallback<List<MoveFundsSource>>>

    @f_2("movefunds/{fundingRequestId}")
    fun getMoveFunds(
        @s_2("fundingRequestId") fundingRequestId: Int
    ): u<OtpRequestCallback<MoveFundsFundingRequestResponse>>

    @o_2("movefunds")
    fun postMoveFunds(
        @a_2 request: MoveFundsBody
    ): u<OtpRequestCallback<MoveFundsMessageResponse>>

    /**
     * Replaces the request identified by fundingRequestId with the given body.
     */
    @p_2("movefunds/{fundingRequestId}")
    fun putMoveFundingRequest(
        @s_2("fundingRequestId") fundingRequestId: Int,
        @a_2 request: MoveFundsFundingRequestBody
    ): u<OtpRequestCallback<MoveFundsMessageResponse>>
}
