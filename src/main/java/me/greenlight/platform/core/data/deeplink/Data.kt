/*
 * Holds the link metadata sent as the data of a ReferralLinkRequest, with each field given a fixed
 * Gson key.
 */
package me.greenlight.platform.core.data.deeplink

import com.google.gson.annotations.SerializedName

/**
 * The escaped dollar sign stops Kotlin from reading keys such as $og_title as string templates.
 */
data class Data(
    @SerializedName("\$email_subject")
    private var emailSubject: String? = null,
    @SerializedName("\$canonical_identifier")
    private var canonicalIdentifier: String? = null,
    @SerializedName("\$og_title")
    private var ogTitle: String? = null,
    @SerializedName("\$og_description")
    private var ogDescription: String? = null,
    @SerializedName("referring_user_id")
    private var referringUserId: String? = null,
)
