/*
 * Empty resetTabState handler: accepts a ChildrenTab and discards it unchanged.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda1Arg2 : (ChildrenTab) -> Unit {
    override operator fun invoke(it: ChildrenTab): Unit {}
}
