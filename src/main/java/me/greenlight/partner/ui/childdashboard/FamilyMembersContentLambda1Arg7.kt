/*
 * Empty onCancelDeleteChild handler: the given ChildrenTab is ignored here.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda1Arg7 : (ChildrenTab) -> Unit {
    override operator fun invoke(it: ChildrenTab): Unit {}
}
