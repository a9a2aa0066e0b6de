/*
 * Holds the labels for the posted and pending history sections, each starting as a
 * LocalizationLabel built with no arguments.
 */
package com.banking.bankinglibrary.model.JSON.userConfiguration

import com.banking.bankinglibrary.model.JSON.LocalizationLabel

import com.google.gson.annotations.SerializedName

class HistorySectionsConfiguration {
    @SerializedName("postedLabel")
    val postedLabel = LocalizationLabel()

    @SerializedName("pendingLabel")
    val pendingLabel = LocalizationLabel()
}
