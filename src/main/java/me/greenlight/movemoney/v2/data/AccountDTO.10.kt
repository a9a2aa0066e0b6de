package me.greenlight.movemoney.v2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.ImageDTO

@Serializable
sealed interface AccountDTO {

    /**
     * Decoded when the discriminator is "SAVINGS". No property has a default, so every listed key
     * must be present or decoding fails.
     */
    @Serializable
    @SerialName("SAVINGS")
    data class Savings(
        @SerialName("id")
        override val id: String,
        @SerialName("name")
        override val name: String,
        @SerialName("type")
        override val type: String,
        @SerialName("image")
        override val image: ImageDTO,
        @SerialName("short_title")
        override val shortTitle: String,
        @SerialName("eligible_balance")
        override val eligibleBalance: AmountDTO,
        @SerialName("formatted_eligible_balance")
        override val formattedEligibleBalance: String,
        @SerialName("is_selectable")
        override val isSelectable: Boolean,
        @SerialName("child_card_id")
        override val childCardId: String
    ) : AccountDTO, AccountDTO.FamilyBalance
}
