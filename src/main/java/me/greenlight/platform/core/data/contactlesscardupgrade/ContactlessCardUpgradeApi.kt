package me.greenlight.platform.core.data.contactlesscardupgrade

import az.d_2

import cs.u

import ez.a_2
import ez.f_2
import ez.o_2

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
