package me.greenlight.platform.core.data.funding

import sl.c_2

/**
 * The property is named bankName while its annotation string is "name".
 */
public data class BankResponse(
    @c_2("name") val bankName: String? = null
)
