/*
 * Holds one employer relationship returned by the direct-deposit relationship endpoints.
 */
package me.greenlight.platform.core.data.funding.directdeposit

data class DirectDepositRelationshipResponse(
        val id: Int,
        val userId: Int,
        val employerName: String,
        val status: String
)
