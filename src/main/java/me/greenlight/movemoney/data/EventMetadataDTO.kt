package me.greenlight.movemoney.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Analytics details the server attaches to an account: which load limit was breached and the
 * funding type. Every field may be absent.
 */
@Serializable
data class EventMetadataDTO(
    @SerialName("limit_type_breached")
    val limitTypeBreached: String? = null,
    @SerialName("limit_velocity_period_breached")
    val limitVelocityPeriodBreached: String? = null,
    @SerialName("limit_amount_period_breached")
    val limitAmountPeriodBreached: String? = null,
    @SerialName("limit_velocity_breached")
    val limitVelocityBreached: String? = null,
    @SerialName("limit_amount_breached")
    val limitAmountBreached: String? = null,
    @SerialName("funding_type")
    val fundingType: String? = null,
)
