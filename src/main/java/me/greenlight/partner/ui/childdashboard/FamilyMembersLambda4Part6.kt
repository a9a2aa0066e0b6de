/*
 * ChildrenTab callback object; invoking it changes no state whatsoever.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersLambda4Part6 : (ChildrenTab) -> Unit {

    override fun invoke(it: ChildrenTab) {
        // no-op
    }
}
