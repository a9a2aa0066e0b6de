/*
 * Another (Int) -> Unit singleton whose invoke does nothing here.
 */
package me.greenlight.partner.ui.childdashboard

internal object FamilyMembersLambda4Part5 : (Int) -> Unit {

    override fun invoke(value: Int) {
        // no-op
    }
}
