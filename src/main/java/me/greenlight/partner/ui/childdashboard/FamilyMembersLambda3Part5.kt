/*
 * Shared (Int) -> Unit callback that ignores its value entirely.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersLambda3Part5 : (Int) -> Unit {

    override fun invoke(value: Int) {
        // no-op
    }
}
