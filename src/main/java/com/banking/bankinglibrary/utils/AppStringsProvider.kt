package com.banking.bankinglibrary.utils

import com.banking.bankinglibrary.model.JSON.LocalizationLabel

/** Texts of the login pages: the FI's configured label for the locale, else the app's string. */
object AppStringsProvider {
    @JvmStatic
    fun getLabel(resId: Int, label: LocalizationLabel?): String {
        val configured = label?.getStringForLocale(Utils.getCurrentLocale())
        return if (configured.isNullOrEmpty()) Utils.getString(resId) else configured
    }

    /**
     * The deposit insurance text shown under the login form, as the FI configured it
     * ("depositInsuranceText", with "depositInsuranceDescription" read aloud); empty when none.
     */
    @JvmStatic
    fun getInsuranceText(): InsuranceText = InsuranceText(
        PreferenceStore.getStringForKey("depositInsuranceText", ""),
        PreferenceStore.getStringForKey("depositInsuranceDescription", ""),
    )

    class InsuranceText(private val text: String, private val contentDescription: String) {
        fun isEmpty(): Boolean = text.isEmpty()

        fun getText(): String = text

        /** What accessibility reads; the text itself when none is configured. */
        fun getContentDescription(): String = contentDescription.ifEmpty { text }
    }
}
