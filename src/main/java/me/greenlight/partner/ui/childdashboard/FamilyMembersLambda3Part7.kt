/*
 * Another ChildrenTab callback singleton whose invoke ignores the tab.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersLambda3Part7 : (ChildrenTab) -> Unit {

    override fun invoke(it: ChildrenTab) {
        // no-op
    }
}
