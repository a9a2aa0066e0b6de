package com.banking.core.models.request.settings.toggleprofile

/** Key/value pairs sent with, and returned by, the profile-switch calls. */
data class AdditionalInfo(
    val entry: List<Entry>
)
