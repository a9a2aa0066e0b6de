/*
 * Empty onTabChanged handler for the second variant; the index is unused.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda2Arg5 : (Int) -> Unit {
    override operator fun invoke(it: Int): Unit {}
}
