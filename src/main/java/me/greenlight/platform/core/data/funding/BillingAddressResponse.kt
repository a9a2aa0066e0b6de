package me.greenlight.platform.core.data.funding

import me.greenlight.platform.core.data.user.legacy.Address
import com.google.gson.annotations.SerializedName as c_2

/**
 * Address and approval flag are separately nullable; a null approval is not false.
 */
public data class BillingAddressResponse(
    @c_2("address") val address: Address? = null,
    @c_2("is_address_approved") val isAddressApproved: Boolean? = null
) {
    public companion object
}
