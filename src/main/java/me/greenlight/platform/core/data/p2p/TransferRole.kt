package me.greenlight.platform.core.data.p2p

/**
 * The user's role in one transfer of a payment (TransferResponse.role). No value is named by the code yet.
 */
enum class TransferRole
