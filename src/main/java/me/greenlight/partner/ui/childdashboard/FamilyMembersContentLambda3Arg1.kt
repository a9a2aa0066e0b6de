/*
 * Empty openDeleteDeviceDialog handler for the dialog-shown variant; calls do nothing.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda3Arg1 : () -> Unit {
    override operator fun invoke(): Unit {}
}
