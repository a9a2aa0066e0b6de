package me.greenlight.platform.core.data.credit.transactions

import com.google.gson.annotations.SerializedName as c_2

/**
 * DEBIT is the fallback the DTO mapper uses when impact is missing.
 */
enum class Impact {
    @c_2("credit") CREDIT,
    @c_2("debit") DEBIT
}
