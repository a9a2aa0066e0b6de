package me.greenlight.platform.core.data.contactlesscardupgrade

import me.greenlight.platform.core.data.user.Address

import com.google.gson.annotations.SerializedName as c_2

/**
 * One shipping address applies to every candidate; the candidate list may be empty.
 */
data class ContactlessUpgradeCandidatesResponse(
    @c_2("shipping_address") val shippingAddress: Address,
    @c_2("candidates") val candidates: List<ContactlessUpgradeCandidate>,
)
