package com.banking.bankinglibrary.model.JSON.userConfiguration

import com.banking.bankinglibrary.model.JSON.LocalizationLabel

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both labels start as empty LocalizationLabel instances rather than null.
 */
class HistorySectionsConfiguration {
    @c_2("postedLabel")
    val postedLabel = LocalizationLabel()

    @c_2("pendingLabel")
    val pendingLabel = LocalizationLabel()
}
