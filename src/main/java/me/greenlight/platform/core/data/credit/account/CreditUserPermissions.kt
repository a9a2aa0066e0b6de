package me.greenlight.platform.core.data.credit.account

/**
 * What a credit account user may see; familyView is false when the server leaves it out.
 */
data class CreditUserPermissions(val familyView: Boolean)
