/*
 * Empty onCancelDeleteChild handler for the second variant; nothing is cancelled.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda2Arg7 : (ChildrenTab) -> Unit {
    override operator fun invoke(it: ChildrenTab): Unit {}
}
