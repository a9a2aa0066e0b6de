package com.banking.bankinglibrary.model.JSON

import java.util.Locale

/**
 * A text of the FI configuration in several languages: language tag ("en", "es", ...) to text.
 */
data class LocalizationLabel(
    val labels: Map<String, String> = emptyMap(),
) {
    /** The text for the locale's language, else the English one, else null. */
    fun getStringForLocale(locale: String?): String? {
        val language = (locale ?: "").substringBefore('-').substringBefore('_').lowercase(Locale.ROOT)
        return labels[language] ?: labels["en"]
    }

    /** The text for the device's language. */
    fun getString(): String? = getStringForLocale(Locale.getDefault().language)
}
