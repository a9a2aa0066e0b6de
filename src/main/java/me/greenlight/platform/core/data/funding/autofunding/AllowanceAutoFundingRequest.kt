package me.greenlight.platform.core.data.funding.autofunding

/**
 * Body of PATCH wallet/allowance-autofunding; nothing in the app builds one, so it names no field.
 */
class AllowanceAutoFundingRequest
