package com.banking.bankinglibrary.navigation

import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.model.JSON.navigation.item.Item

/**
 * A navigation held for the speed bump (the confirmation an item with a speed bump text asks
 * for): the request, the screen it was made on, and whether the speed bump still applies.
 */
class NavigationParams(val request: NavigationRequest, val sourceActivity: IFSActivityController) {
    private var speedBumpEnabled = true

    val item: Item?
        get() = request.item

    /** The bottom-bar item selected when the request was made (kept when the user stays). */
    val itemId: String?
        get() = request.selectedNavId.takeIf { it >= 0 }?.toString()

    /** The screen the item opens. */
    val navigationTarget: String?
        get() = request.destination?.name

    /** The request came from outside the app, on a screen of its own. */
    val isStandaloneScreen: Boolean
        get() = request.isExternalLaunch

    /** The request carries a link from outside the app. */
    val isDeepLink: Boolean
        get() = request.isExternalLaunch

    val isSpeedBumpEnabled: Boolean
        get() = speedBumpEnabled

    fun setSpeedBumpEnabled(enabled: Boolean) {
        speedBumpEnabled = enabled
    }
}
