package me.greenlight.platform.core.data.contactlesscardupgrade

import retrofit2.Response as d_2

import io.reactivex.Single as u

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2

/**
 * An order sends a list of card IDs in its body and returns a delivery message.
 */
interface ContactlessCardUpgradeApi {

    @f_2("card/bff/contactless-card-candidates")
    fun getContactlessUpgradeCandidates(): u<d_2<ContactlessUpgradeCandidatesResponse>>

    @o_2("card/bff/contactless-card-order")
    fun orderContactlessCards(
        @a_2 body: ContactlessUpgradeOrderRequest,
    ): u<d_2<ContactlessUpgradeOrderConfirmedResponse>>
}
