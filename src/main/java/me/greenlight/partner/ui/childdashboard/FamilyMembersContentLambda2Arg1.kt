/*
 * Empty openDeleteDeviceDialog handler for the second variant; calls do nothing.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda2Arg1 : () -> Unit {
    override operator fun invoke(): Unit {}
}
