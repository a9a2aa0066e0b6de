/*
 * Pairs one submitted contact with its referral eligibility, as matchContacts returns.
 */
package me.greenlight.platform.core.data.referral

public data class ContactMatchingResponse(
  val contact: ReferralContact,
  val status: ReferralEligibility,
)
