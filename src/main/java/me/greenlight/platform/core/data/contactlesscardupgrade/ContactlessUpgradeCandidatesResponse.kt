/*
 * Response body of the candidates GET, pairing one shipping address with the list of candidate
 * cards.
 */
package me.greenlight.platform.core.data.contactlesscardupgrade

import me.greenlight.platform.core.data.user.Address

import com.google.gson.annotations.SerializedName

data class ContactlessUpgradeCandidatesResponse(
    @SerializedName("shipping_address") val shippingAddress: Address,
    @SerializedName("candidates") val candidates: List<ContactlessUpgradeCandidate>,
)
