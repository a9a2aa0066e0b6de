/*
 * Empty onTabChanged handler: the new tab index is simply discarded.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda1Arg5 : (Int) -> Unit {
    override operator fun invoke(it: Int): Unit {}
}
