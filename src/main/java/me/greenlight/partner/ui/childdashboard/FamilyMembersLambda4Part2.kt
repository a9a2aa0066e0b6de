/*
 * ChildrenTab callback singleton that leaves every tab selection unhandled.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersLambda4Part2 : (ChildrenTab) -> Unit {

    override fun invoke(it: ChildrenTab) {
        // no-op
    }
}
