package com.banking.bankinglibrary.model.JSON.fiConfiguration

/** A section of the FI's pre-login (unsecured) configuration. */
interface FIConfiguration
