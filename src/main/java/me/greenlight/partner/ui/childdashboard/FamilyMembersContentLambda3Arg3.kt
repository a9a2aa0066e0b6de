/*
 * Empty onFamilyCodeCopied handler for the dialog-shown variant; ignores the code.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda3Arg3 : (String) -> Unit {
    override operator fun invoke(it: String): Unit {}
}
