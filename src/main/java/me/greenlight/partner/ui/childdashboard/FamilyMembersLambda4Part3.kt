/*
 * Shared (String) -> Unit callback that discards the given string.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersLambda4Part3 : (String) -> Unit {

    override fun invoke(it: String) {
        // no-op
    }
}
