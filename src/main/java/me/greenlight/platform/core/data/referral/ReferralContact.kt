/*
 * Contact sent to matchContacts; one person may carry several numbers and emails.
 */
package me.greenlight.platform.core.data.referral

public data class ReferralContact(
  val name: String,
  val phoneNumbers: List<String>,
  val emails: List<String>,
)
