/*
 * One patch operation that, by default, replaces the profile's /enabled field with value.
 */
package me.greenlight.platform.core.data.social

data class SocialProfileRequest(
        val op: String = "replace",
        val path: String = "/enabled",
        val value: Boolean
)
