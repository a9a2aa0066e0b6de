package com.banking.bankinglibrary.utils

import com.banking.bankinglibrary.model.JSON.LocalizationLabel

/** Texts of the login pages: the FI's configured label for the locale, else the app's string. */
object AppStringsProvider {
    @JvmStatic
    fun getLabel(resId: Int, label: LocalizationLabel?): String {
        val configured = label?.getStringForLocale(Utils.getCurrentLocale())
        return if (configured.isNullOrEmpty()) Utils.getString(resId) else configured
    }
}
