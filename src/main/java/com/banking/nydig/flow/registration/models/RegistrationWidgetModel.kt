package com.banking.nydig.flow.registration.models

/** The texts of the crypto registration widget, as the institution configures them. */
data class RegistrationWidgetModel(
    val title: String? = null,
    val summary: String? = null,
    val buttonText: String? = null,
    val disallowedStateText: String? = null,
)
