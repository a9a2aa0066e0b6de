/*
 * Holds one familyView flag that defaults to null when omitted.
 */
package me.greenlight.platform.core.data.credit.account

data class CreditUpdateUserPermissionsBody(
        val familyView: Boolean? = null,
)
