package me.greenlight.platform.core.data.user.registration

import com.google.gson.annotations.SerializedName as c_2

data class AppSettingsResponse(
    @c_2("settings")
    val settings: AppSettings
) {
    /**
     * An empty companion lets extensions hang off AppSettingsResponse itself.
     */
    companion object
}
