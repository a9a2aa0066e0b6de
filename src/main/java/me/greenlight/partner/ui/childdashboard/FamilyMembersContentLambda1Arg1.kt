/*
 * Empty openDeleteDeviceDialog handler for the first FamilyMembers call; each call does nothing.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersContentLambda1Arg1 : () -> Unit {
    override operator fun invoke(): Unit {}
}
