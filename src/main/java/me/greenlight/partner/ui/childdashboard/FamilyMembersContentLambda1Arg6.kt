/*
 * Empty onCloseDeleteAccount handler: the given ChildrenTab is ignored; nothing closes.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda1Arg6 : (ChildrenTab) -> Unit {
    override operator fun invoke(it: ChildrenTab): Unit {}
}
