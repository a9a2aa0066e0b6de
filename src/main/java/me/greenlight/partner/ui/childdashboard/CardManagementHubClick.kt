/*
 * A no-argument click handler that opens the card management hub screen by passing the bound
 * child's id and the stored Context to DeepLinkRouter.
 */
package me.greenlight.partner.ui.childdashboard

import android.content.Context

import me.greenlight.partner.ui.navigation.deeplink.DeepLinkRouter

internal class CardManagementHubClick(
    private val child: ChildData,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        DeepLinkRouter.goToGreenlightCardManagementHubScreen(child.id, context)
    }
}
