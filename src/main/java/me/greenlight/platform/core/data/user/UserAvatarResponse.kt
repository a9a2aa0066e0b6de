/*
 * Gson model for the avatar reply, read from the signed_request key.
 */
package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName

data class UserAvatarResponse(
  @SerializedName("signed_request")
  val signedRequest: String
) {
  companion object
}
