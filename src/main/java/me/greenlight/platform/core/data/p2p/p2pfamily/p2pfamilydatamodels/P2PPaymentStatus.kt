package me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels

/**
 * Status of a family payment (P2PPaymentOverview.paymentStatus). No value is named by the code yet.
 */
enum class P2PPaymentStatus
