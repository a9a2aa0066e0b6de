/*
 * Empty onCloseDeleteAccount handler for the second variant; the tab is ignored.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda2Arg6 : (ChildrenTab) -> Unit {
    override operator fun invoke(it: ChildrenTab): Unit {}
}
