/*
 * Models the JSON for reviewing a child's request. Detail describes the request screen, whose two
 * buttons each carry an Action. Submit.Request sends the chosen Action back with an optional note
 * and image, and a Response reports the outcome.
 */
package me.greenlight.movemoney.v3.requestreview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import me.greenlight.movemoney.data.ImageDTO

object RequestReviewDTO {

    @Serializable
    data class Detail(
        val type: String,
        val image: ImageDTO,
        @SerialName("child_name") val childName: String,
        @SerialName("child_card_id") val childCardId: String,
        val title: String,
        val subtitle: String,
        val note: ChildNote?,
        @SerialName("secondary_cta") val secondaryCta: CtaButton,
        @SerialName("primary_cta") val primaryCta: CtaButton,
    )

    @Serializable
    data class CtaButton(
        val text: String,
        val action: Action,
    )

    @Serializable
    data class ChildNote(
        val message: String?,
        @SerialName("image_url") val imageUrl: String?,
    )

    /**
     * Entries go to JSON by their SerialName, which matches type, so renaming an entry leaves the
     * wire value unchanged.
     */
    enum class Action(val type: String) {
        @SerialName("APPROVE_REQUEST") Approve("APPROVE_REQUEST"),
        @SerialName("DECLINE_REQUEST") Decline("DECLINE_REQUEST"),
    }

    object Submit {

        @Serializable
        data class Request(
            val action: Action,
            val message: String?,
            @SerialName("imageUUID") val image: String?,
        )

        /**
         * Polymorphic: the class discriminator value SUCCESS or FAILURE selects the subclass when
         * decoding.
         */
        @Serializable
        sealed class Response {
            @Serializable
            @SerialName("SUCCESS")
            data class Success(val message: String) : Response()

            @Serializable
            @SerialName("FAILURE")
            data class Failure(val message: String) : Response()
        }
    }
}
