/*
 * Shared (ChildrenTab) -> Unit callback that does nothing when called.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersLambda3Part6 : (ChildrenTab) -> Unit {

    override fun invoke(it: ChildrenTab) {
        // no-op
    }
}
