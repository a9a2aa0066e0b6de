/*
 * Shared no-argument callback; calling it has no effect at all.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersLambda4Part1 : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
