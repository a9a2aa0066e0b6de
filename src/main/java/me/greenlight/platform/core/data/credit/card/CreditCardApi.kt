package me.greenlight.platform.core.data.credit.card

import retrofit2.Response as d_2

import io.reactivex.Single as u

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2

import retrofit2.Response

/**
 * Activate, lock and unlock each come as a pair: a blocking variant and a suspend variant
 * returning Retrofit's Response. Both members of a pair share one path, so a path change must go
 * into both.
 */
interface CreditCardApi {
    @o_2("v1/cards/activate")
    fun activateCard(
        @a_2 request: CreditActiveCardRequest
    ): u<d_2<CreditCardResponseDTO>>

    @o_2("v1/cards/activate")
    suspend fun activateCardSuspended(
        @a_2 request: CreditActiveCardRequest
    ): Response<CreditCardResponseDTO>

    @f_2("v1/cards")
    fun getCreditCards(): u<d_2<CreditCardListResponseDTO>>

    @o_2("v1/cards/{id}/provision/android")
    fun provision(
        @s_2("id") id: String,
        @a_2 request: CreditProvisionRequest
    ): u<d_2<CreditProvisionResponseDTO>>

    @o_2("v1/cards/{id}/lock")
    fun lockCard(@s_2("id") id: String): u<d_2<CreditCardResponseDTO>>

    @o_2("v1/cards/{id}/lock")
    suspend fun lockCardSuspended(@s_2("id") id: String): Response<CreditCardResponseDTO>

    @o_2("v1/cards/{id}/unlock")
    fun unlockCard(@s_2("id") id: String): u<d_2<CreditCardResponseDTO>>

    @o_2("v1/cards/{id}/unlock")
    suspend fun unlockCardSuspended(@s_2("id") id: String): Response<CreditCardResponseDTO>

    @f_2("v1/cards/summary")
    fun getCardsSummary(): u<d_2<CreditCardSummaryResponseDTO>>
}
