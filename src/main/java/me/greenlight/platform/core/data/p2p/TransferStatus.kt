package me.greenlight.platform.core.data.p2p

/**
 * Status of one transfer of a payment (TransferResponse.transferStatus). No value is named by the code yet.
 */
enum class TransferStatus
