/*
 * Gson reads the lowercase JSON values "credit" and "debit" into these constants.
 */
package me.greenlight.platform.core.data.credit.transactions

import com.google.gson.annotations.SerializedName

enum class Impact {
    @SerializedName("credit") CREDIT,
    @SerializedName("debit") DEBIT
}
