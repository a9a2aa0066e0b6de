/*
 * Empty onFamilyCodeCopied handler for the second variant; the string is dropped.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda2Arg3 : (String) -> Unit {
    override operator fun invoke(it: String): Unit {}
}
