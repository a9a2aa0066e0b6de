/*
 * Gson writes the single flag under the JSON key opt_out.
 */
package com.obvora.internal.data.network.dto.request

import com.google.gson.annotations.SerializedName

data class PulsateSetPushPreferencesBody(@SerializedName("opt_out") val optOut: Boolean)
