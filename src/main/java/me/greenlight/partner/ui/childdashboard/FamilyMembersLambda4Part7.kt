/*
 * Further ChildrenTab callback singleton that simply ignores its argument.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersLambda4Part7 : (ChildrenTab) -> Unit {

    override fun invoke(it: ChildrenTab) {
        // no-op
    }
}
