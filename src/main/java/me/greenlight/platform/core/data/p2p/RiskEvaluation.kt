/*
 * Holds a risk status and a comment as two free-form strings.
 */
package me.greenlight.platform.core.data.p2p

data class RiskEvaluation(
    val status: String,
    val comment: String
)
