/*
 * Gson-mapped billing address reply, pairing the address with an approval flag.
 */
package me.greenlight.platform.core.data.funding

import me.greenlight.platform.core.data.user.legacy.Address
import com.google.gson.annotations.SerializedName

public data class BillingAddressResponse(
    @SerializedName("address") val address: Address? = null,
    @SerializedName("is_address_approved") val isAddressApproved: Boolean? = null
) {
    public companion object
}
