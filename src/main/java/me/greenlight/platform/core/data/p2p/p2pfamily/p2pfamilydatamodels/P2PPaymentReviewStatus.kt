package me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels

/**
 * Review status of a family payment (P2PPaymentOverview.reviewStatus). No value is named by the code yet.
 */
enum class P2PPaymentReviewStatus
