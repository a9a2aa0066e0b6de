/*
 * Models a fulfillment result decoded from JSON, where the "status" field selects the subclass,
 * and gives each case a display label. kotlinx.serialization matches "status" against each
 * subclass's @SerialName, so status "UNDER_REVIEW" decodes to UnderReview. Every case carries a
 * message, and only ContingencyThrown has extra fields.
 */
package me.greenlight.movemoney.v2.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The when is exhaustive over the sealed class, so a new subclass will not compile until it gets a
 * label here. The labels are spaced words, unlike the upper-case serial names.
 */
fun FulfillmentResponse.toName(): String =
    when (this) {
        is FulfillmentResponse.Completed -> "Completed"
        is FulfillmentResponse.Pending -> "Pending"
        is FulfillmentResponse.Rejected -> "Rejected"
        is FulfillmentResponse.UnderReview -> "Under Review"
        is FulfillmentResponse.Processing -> "Processing"
        is FulfillmentResponse.ContingencyThrown -> "Contingency Thrown"
    }

@Serializable
@JsonClassDiscriminator("status")
public sealed class FulfillmentResponse {
    public abstract val message: String

    @Serializable
    @SerialName("PROCESSING")
    public data class Processing(
        override val message: String
    ) : FulfillmentResponse()

    @Serializable
    @SerialName("UNDER_REVIEW")
    public data class UnderReview(
        override val message: String
    ) : FulfillmentResponse()

    @Serializable
    @SerialName("REJECTED")
    public data class Rejected(
        override val message: String
    ) : FulfillmentResponse()

    @Serializable
    @SerialName("COMPLETED")
    public data class Completed(
        override val message: String
    ) : FulfillmentResponse()

    @Serializable
    @SerialName("PENDING")
    public data class Pending(
        override val message: String
    ) : FulfillmentResponse()

    /**
     * contingency_type must be present in the payload. nonce may be omitted, and then it is null.
     */
    @Serializable
    @SerialName("CONTINGENCY_THROWN")
    public data class ContingencyThrown(
        override val message: String,
        @SerialName("contingency_type") public val contingencyType: String,
        public val nonce: String? = null
    ) : FulfillmentResponse()
}
