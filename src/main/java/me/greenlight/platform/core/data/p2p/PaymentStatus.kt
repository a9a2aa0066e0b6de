package me.greenlight.platform.core.data.p2p

/**
 * Status of a peer-to-peer payment (PaymentSummaryResponse.paymentStatus, PayLinkPaymentResponse.paymentStatus). No value is named by the code yet.
 */
enum class PaymentStatus
