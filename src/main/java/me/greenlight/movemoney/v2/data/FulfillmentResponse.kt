package me.greenlight.movemoney.v2.data

/**
 * There is no else branch, so adding a FulfillmentResponse subtype will not compile until it gets
 * a name here.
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
