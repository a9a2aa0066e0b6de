package me.greenlight.platform.core.data.user

import sl.c_2

/**
 * PERSONAL is the only declared type, tagged "personal".
 */
enum class EmailType {
    @c_2("personal")
    PERSONAL,
}
