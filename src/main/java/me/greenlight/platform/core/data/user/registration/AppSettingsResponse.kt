/*
 * Wraps a response's "settings" object as AppSettings for deserialization.
 */
package me.greenlight.platform.core.data.user.registration

import com.google.gson.annotations.SerializedName

data class AppSettingsResponse(
    @SerializedName("settings")
    val settings: AppSettings
) {
    companion object
}
