/*
 * Empty onDeleteConnectedAccount handler: the given ChildData is never used.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda1Arg4 : (ChildData) -> Unit {
    override operator fun invoke(it: ChildData): Unit {}
}
