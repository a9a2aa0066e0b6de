/*
 * Payment processors, with a single constant whose SerializedName and toString both give the
 * lowercase wire string.
 */
package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName

enum class Processor(private val value: String) {
    @SerializedName("braintree")
    BRAINTREE("braintree");

    override fun toString(): String {
        return value
    }
}
