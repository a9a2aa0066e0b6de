/*
 * Empty resetTabState handler for the dialog-shown variant; the tab is dropped.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda3Arg2 : (ChildrenTab) -> Unit {
    override operator fun invoke(it: ChildrenTab): Unit {}
}
