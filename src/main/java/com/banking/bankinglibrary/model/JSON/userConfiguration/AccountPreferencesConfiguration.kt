/*
 * Feature toggle for account preferences, enabled unless given false.
 */
package com.banking.bankinglibrary.model.JSON.userConfiguration

data class AccountPreferencesConfiguration(val enabled: Boolean = true): FeatureConfiguration
