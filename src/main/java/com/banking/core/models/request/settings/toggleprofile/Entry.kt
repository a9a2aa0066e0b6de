package com.banking.core.models.request.settings.toggleprofile

/** One key/value pair of [AdditionalInfo]. */
data class Entry(
    val key: String,
    val value: String?
)
