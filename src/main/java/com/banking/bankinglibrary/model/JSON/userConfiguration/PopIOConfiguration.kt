/*
 * Supplies PopIO feature settings with fallbacks. Nullable display flags read as false when
 * missing, and each message comes from its configured label or else from a bundled string
 * resource. Three error messages share one generic resource, so only the terms-declined case has
 * its own default text.
 */
package com.banking.bankinglibrary.model.JSON.userConfiguration

import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.JSON.LocalizationLabel
import com.banking.bankinglibrary.utils.Utils

data class PopIOConfiguration(
    private val displayBanner: Boolean? = false,
    private val displayDropDown: Boolean? = false,
    private val termsDeclinedLabel: LocalizationLabel? = null,
    private val webSocketsDisconnectedLabel: LocalizationLabel? = null,
    private val videoNoSupportLabel: LocalizationLabel? = null,
    private val videoConnectionFailureLabel: LocalizationLabel? = null
) : FeatureConfiguration {

    fun getDisplayBannerEnabled(): Boolean {
        // A null from JSON, such as displayBanner: null, yields false here rather than null.
        return displayBanner ?: false
    }

    fun getDisplayDropDownEnabled(): Boolean {
        return displayDropDown ?: false
    }

    fun getTermsDeclinedMessage(): String {
        // Falls back to the resource when the label is null or gives no string.
        return termsDeclinedLabel?.getString()
            ?: Utils.getString(R.string.popio_terms_declined_message)
    }

    fun getWebSocketsDisconnectedMessage(): String {
        return webSocketsDisconnectedLabel?.getString()
            ?: Utils.getString(R.string.popio_error_message)
    }

    fun getVideoNoSupportMessage(): String {
        return videoNoSupportLabel?.getString()
            ?: Utils.getString(R.string.popio_error_message)
    }

    fun getVideoConnectionFailureMessage(): String {
        return videoConnectionFailureLabel?.getString()
            ?: Utils.getString(R.string.popio_error_message)
    }
}
