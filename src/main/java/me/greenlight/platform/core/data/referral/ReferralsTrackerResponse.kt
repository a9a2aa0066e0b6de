/*
 * One tracker entry: value is always present, but initials may be null.
 */
package me.greenlight.platform.core.data.referral

data class ReferralsTrackerResponse(val value: String, val initials: String?)
