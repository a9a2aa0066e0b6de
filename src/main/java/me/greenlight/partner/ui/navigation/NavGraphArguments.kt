package me.greenlight.partner.ui.navigation

/**
 * Argument names the destinations' route and deeplink templates are built from. The nested
 * constants of each destination carry the same values.
 */
const val ARG_CHILD_ID = "child-id"
const val ARG_CHILD_NAME = "child-name"
const val ARG_CHILD_DATA = "profile-data"
const val ARG_FAMILY_ID = "family-id"
const val ARG_NEXT_DEEPLINK = "deeplink"
const val ARG_NEXT_LOADING_TYPE = "loading"
const val ARG_REFERRAL_CONTENT = "referral-content"
const val ARG_REFERRAL_TITLE = "referral-title"
const val ARG_REFERRAL_TEXT = "referral-text"
const val ARG_REFERRAL_CTA = "referral-cta"
const val ARG_REFERRAL_BODY = "referral-body"
const val ARG_REFERRAL_HEADER = "referral-header"
