package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName as c_2

enum class Processor(private val value: String) {
    @c_2("braintree")
    BRAINTREE("braintree");

    /**
     * Returns the lowercase value, so BRAINTREE prints "braintree".
     */
    override fun toString(): String {
        return value
    }
}
