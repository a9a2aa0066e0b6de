/*
 * Empty onFamilyCodeCopied handler: the copied code string is ignored entirely.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda1Arg3 : (String) -> Unit {
    override operator fun invoke(it: String): Unit {}
}
