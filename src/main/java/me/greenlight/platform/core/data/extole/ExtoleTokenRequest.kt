/*
 * Request body for ExtoleApi.getToken, carrying the jwt that the token request is built from.
 */
package me.greenlight.platform.core.data.extole

data class ExtoleTokenRequest(
    val jwt: String
)
