/*
 * Holds one non-null description string, with no @SerializedName annotation on it.
 */
package me.greenlight.platform.core.data.user

data class VerifyEmailResponse(val description: String)
