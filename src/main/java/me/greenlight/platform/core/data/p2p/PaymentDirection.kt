package me.greenlight.platform.core.data.p2p

/**
 * Direction of a pay-link payment as seen by the user (PayLinkPaymentResponse.direction). No value is named by the code yet.
 */
enum class PaymentDirection
