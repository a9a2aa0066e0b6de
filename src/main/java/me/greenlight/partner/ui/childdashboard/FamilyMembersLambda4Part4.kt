/*
 * Shared (ChildData) -> Unit callback that ignores the child passed.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersLambda4Part4 : (ChildData) -> Unit {

    override fun invoke(it: ChildData) {
        // no-op
    }
}
