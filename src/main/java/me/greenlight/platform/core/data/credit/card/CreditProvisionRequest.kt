package me.greenlight.platform.core.data.credit.card

/**
 * Body of POST v1/cards/{id}/provision/android; nothing in the app builds one, so it names no
 * field.
 */
class CreditProvisionRequest
