package me.greenlight.platform.core.data.p2p

import com.google.gson.annotations.SerializedName as c_2

/**
 * The two key strings differ in case; each must stay exactly as written.
 */
data class Metadata(
    @c_2("METADATA_TYPE")
    val metadataType: String,
    @c_2("email_address")
    val emailAddress: String
)
