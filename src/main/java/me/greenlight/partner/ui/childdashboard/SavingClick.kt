/*
 * A no-argument click handler that opens the saving screen by giving the bound child's id and the
 * Context to DeepLinkRouter.
 */
package me.greenlight.partner.ui.childdashboard

import android.content.Context

import me.greenlight.partner.ui.navigation.deeplink.DeepLinkRouter

internal class SavingClick(
    private val child: ChildData,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        DeepLinkRouter.goToGreenlightSavingScreen(child.id, context)
    }
}
