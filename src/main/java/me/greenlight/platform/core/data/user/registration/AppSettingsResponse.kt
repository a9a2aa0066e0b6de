package me.greenlight.platform.core.data.user.registration

import sl.c_2

data class AppSettingsResponse(
    @c_2("settings")
    val settings: AppSettings
) {
    /**
     * An empty companion lets extensions hang off AppSettingsResponse itself.
     */
    companion object
}
