package me.greenlight.platform.core.data.referral

/**
 * Body of POST referrals/reminder; nothing in the app builds one, so it names no field.
 */
internal class ReferralReminderRequest
