/*
 * Permission set for a user update; familyView defaults to null.
 */
package me.greenlight.platform.core.data.credit.account

data class CreditUpdateUserPermissions(
        val familyView: Boolean? = null,
)
