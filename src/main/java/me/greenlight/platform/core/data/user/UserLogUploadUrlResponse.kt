/*
 * Gson model whose signed_request value is null when the key is absent.
 */
package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName

data class UserLogUploadUrlResponse(
  @SerializedName("signed_request")
  val signedRequest: String? = null
)
