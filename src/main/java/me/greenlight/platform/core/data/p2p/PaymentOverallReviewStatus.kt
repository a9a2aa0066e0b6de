package me.greenlight.platform.core.data.p2p

/**
 * Where a payment stands in its parents' review; PENDING_APPROVAL while a reviewer still has to approve it.
 */
enum class PaymentOverallReviewStatus {
    PENDING_APPROVAL,
}
