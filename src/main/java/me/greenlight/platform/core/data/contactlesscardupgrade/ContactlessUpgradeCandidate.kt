package me.greenlight.platform.core.data.contactlesscardupgrade

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only profileImageUrl may be null; every other field is required.
 */
data class ContactlessUpgradeCandidate(
    @c_2("card_id") val cardId: String,
    @c_2("first_name") val firstName: String,
    @c_2("card_info") val cardInfo: String,
    @c_2("eligible_for_ordering") val eligibleForOrdering: Boolean,
    @c_2("profile_image_url") val profileImageUrl: String?,
)
