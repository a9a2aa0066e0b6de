/*
 * Empty onDeleteConnectedAccount handler for the dialog-shown variant; nothing is deleted.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda3Arg4 : (ChildData) -> Unit {
    override operator fun invoke(it: ChildData): Unit {}
}
