/*
 * Constant test tags for locating the dashboard's tabs, scroll area, disclaimer and branding
 * section.
 */
package me.greenlight.partner.ui.childdashboard

internal object ChildDashboardTestTag {
    const val TABS = "Tabs"
    const val SCROLL = "Scroll"
    const val REDIRECTION_DISCLAIMER = "RedirectionDisclaimer"
    const val POWERED_BY_GL_SECTION = "PoweredByGreenlightSection"
}
