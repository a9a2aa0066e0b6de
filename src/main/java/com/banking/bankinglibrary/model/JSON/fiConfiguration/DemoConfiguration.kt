package com.banking.bankinglibrary.model.JSON.fiConfiguration

/** Demo logins: when enabled, user ids matching [userIdPattern] run the app in demo mode. */
data class DemoConfiguration(
    val isEnabled: Boolean = false,
    val userIdPattern: String = "",
) : FIConfiguration
