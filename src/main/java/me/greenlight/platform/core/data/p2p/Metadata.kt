/*
 * Gson model pairing a metadata type label with an email address.
 */
package me.greenlight.platform.core.data.p2p

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("METADATA_TYPE")
    val metadataType: String,
    @SerializedName("email_address")
    val emailAddress: String
)
