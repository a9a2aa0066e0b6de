/*
 * Holds composable lambdas that render accent-styled notification banners, each adding more of the
 * optional content: subtitle, icons, a button and close handlers. Three of them call an earlier
 * banner lambda inside a Surface with the primary surface background token, so the same banner
 * also appears on that background.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Surface
import me.greenlight.ui.token.GLUiTheme

internal val notificationBannerLambda1 =
    @Composable {
        Component.notificationBanner(
            title = "My title",
            styleId = "accent"
        )
    }

/**
 * Adds a trailing icon and an empty close handler to the title-only banner.
 */
internal val notificationBannerLambda5 =
    @Composable {
        Component.notificationBanner(
            title = "My title",
            styleId = "accent",
            trailingIconId = "ic_x",
            onClose = {}
        )
    }

internal val notificationBannerLambda6 =
    @Composable {
        // Calls notificationBannerLambda5 instead of repeating its arguments, so the banner stays
        // identical to that one and only the background differs.
        Surface(backgroundToken = GLUiTheme.colors.primarySurface) {
            notificationBannerLambda5()
        }
    }

internal val notificationBannerLambda7 =
    @Composable {
        Component.notificationBanner(
            title = "My title",
            styleId = "accent",
            subtitle = "My subtitle"
        )
    }

internal val notificationBannerLambda8 =
    @Composable {
        Surface(backgroundToken = GLUiTheme.colors.primarySurface) {
            notificationBannerLambda7()
        }
    }

/**
 * Sets every optional banner argument used in this file at once, with empty button and close
 * handlers.
 */
internal val notificationBannerLambda9 =
    @Composable {
        Component.notificationBanner(
            title = "My title",
            styleId = "accent",
            subtitle = "My Subtitle",
            iconId = "ic_cash_back",
            trailingIconId = "ic_x",
            trailingButtonText = "dismiss",
            onButtonClick = {},
            onClose = {}
        )
    }

internal val notificationBannerLambda10 =
    @Composable {
        Surface(backgroundToken = GLUiTheme.colors.primarySurface) {
            notificationBannerLambda9()
        }
    }

/**
 * Renders NotificationBannerPermutations with no arguments.
 */
internal val notificationBannerLambda11 =
    @Composable { NotificationBannerPermutations() }
