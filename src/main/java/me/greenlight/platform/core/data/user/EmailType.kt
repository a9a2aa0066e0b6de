package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName as c_2

/**
 * PERSONAL is the only declared type, tagged "personal".
 */
enum class EmailType {
    @c_2("personal")
    PERSONAL,
}
