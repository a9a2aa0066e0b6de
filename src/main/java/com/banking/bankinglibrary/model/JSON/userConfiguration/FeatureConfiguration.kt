package com.banking.bankinglibrary.model.JSON.userConfiguration

import com.banking.bankinglibrary.model.JSON.fiConfiguration.FIConfiguration

/**
 * A section of the signed-in user's configuration. Sections are looked up by class like the
 * FI's pre-login sections (app.config.ConfigLookup).
 */
interface FeatureConfiguration : FIConfiguration
