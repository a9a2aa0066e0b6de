package me.greenlight.platform.core.data.p2p.models

/**
 * Who a PaymentModel is for; PARENT unless told otherwise.
 */
enum class PaymentModelType {
    PARENT,
}
