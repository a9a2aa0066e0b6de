/*
 * A no-argument click handler that sends the bound child's id and the Context to DeepLinkRouter to
 * open the home screen's child tab.
 */
package me.greenlight.partner.ui.childdashboard

import android.content.Context

import me.greenlight.partner.ui.navigation.deeplink.DeepLinkRouter

internal class HomeScreenClick(
    private val child: ChildData,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        DeepLinkRouter.goToHomeScreenChildTab(child.id, context)
    }
}
