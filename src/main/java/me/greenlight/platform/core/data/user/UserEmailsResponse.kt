/*
 * Gson model for a user's emails, read from the emails key.
 */
package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName

data class UserEmailsResponse(
  @SerializedName("emails")
  val listOfEmails: List<Email>
) {
  companion object
}
