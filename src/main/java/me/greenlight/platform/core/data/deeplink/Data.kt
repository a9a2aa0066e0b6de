package me.greenlight.platform.core.data.deeplink

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are private, nullable and default to null, so any key may be absent.
 */
data class Data(
    @c_2("\$email_subject")
    private var emailSubject: String? = null,
    @c_2("\$canonical_identifier")
    private var canonicalIdentifier: String? = null,
    @c_2("\$og_title")
    private var ogTitle: String? = null,
    @c_2("\$og_description")
    private var ogDescription: String? = null,
    @c_2("referring_user_id")
    private var referringUserId: String? = null,
)
