/*
 * Gson maps the JSON string personal onto this single constant.
 */
package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName

enum class EmailType {
    @SerializedName("personal")
    PERSONAL,
}
