/*
 * Empty onDeleteConnectedAccount handler for the second variant; no deletion happens.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda2Arg4 : (ChildData) -> Unit {
    override operator fun invoke(it: ChildData): Unit {}
}
