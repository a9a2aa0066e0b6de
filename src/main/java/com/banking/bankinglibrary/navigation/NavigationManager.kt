package com.banking.bankinglibrary.navigation

import android.app.Activity
import android.content.Intent
import com.banking.bankinglibrary.activities.fragment.dialogFragments.SpeedBumpDialogFragment
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.model.JSON.navigation.item.Item
import com.banking.bankinglibrary.model.JSON.navigation.item.SSOItem

/**
 * The app's navigation: the items the server's navigation configuration lists (none before
 * login), the bottom-bar items, the screen for each item, and the request being carried out.
 * Navigating starts the item's screen; that screen reads the request back with
 * [getPendingRequest].
 */
object NavigationManager {
    private val items = mutableListOf<Item>()
    private val bottomNavItems = mutableListOf<Item>()
    private val destinations = mutableMapOf<String, Class<out Activity>>()
    private var pendingRequest: NavigationRequest? = null

    /** Replaces the navigation with the server's items and bottom-bar items. */
    fun setNavigation(navigationItems: List<Item>, bottomItems: List<Item>) {
        items.clear()
        items.addAll(navigationItems)
        bottomNavItems.clear()
        bottomNavItems.addAll(bottomItems)
    }

    /** Registers the screen that shows the feature. */
    fun registerDestination(featureId: String, destination: Class<out Activity>) {
        destinations[featureId] = destination
    }

    fun getNavigationItems(): List<Item> = items

    fun getBottomNavItems(): List<Item> = bottomNavItems

    fun findItem(id: String?): Item? = items.firstOrNull { it.id.equals(id, ignoreCase = true) }

    fun findItemById(id: String?): Item? = findItem(id)

    /** The menu group (a section of items) with the id, or null. */
    fun findGroup(id: String?): Item? = findItem(id)?.takeIf { it.type == Item.Type.MENU_GROUP }

    /** The bottom-bar item at the position given as text, or null. */
    fun findItemByNavId(navId: String?): Item? = navId?.toIntOrNull()?.let { bottomNavItems.getOrNull(it) }

    /** Position of the static item in the bottom bar, or -1. */
    fun getNavId(item: StaticNavigationItem): Int =
        bottomNavItems.indexOfFirst { it.featureId.equals(item.id, ignoreCase = true) || it.id.equals(item.id, ignoreCase = true) }

    /** Position of the bottom-bar item of the feature, or -1. */
    fun getNavIdForFeature(featureId: String?): Int = bottomNavItems.indexOfFirst { it.featureId.equals(featureId, ignoreCase = true) }

    /** Position of the bottom-bar item with the label, or -1. */
    fun getNavIdForTitle(title: String?): Int = bottomNavItems.indexOfFirst { it.fetchLabel() == title }

    /** The item's screen; an item no screen is registered for opens the screen of its type, if any. */
    fun getDestination(item: Item?): Class<out Activity>? =
        item?.let { destinations[it.featureId ?: it.id] ?: destinations[it.id] ?: destinations[it.type.name] }

    /** The screen that shows the item. */
    fun resolveItemDestination(item: Item?): Class<out Activity>? = getDestination(item)

    /**
     * Starts the request's screen (when the request names none, the screen of its item); a
     * request without a screen is dropped.
     */
    fun navigate(request: NavigationRequest) {
        // An item with a speed bump text asks the user first (SpeedBumpDialogFragment).
        val source = request.context as? IFSActivityController
        if (source != null && !request.item?.speedBumpText.isNullOrEmpty()) {
            navigate(NavigationParams(request, source))
            return
        }
        open(request)
    }

    private fun navigate(params: NavigationParams) {
        if (params.isSpeedBumpEnabled) {
            SpeedBumpDialogFragment.newInstance(params).show(params.sourceActivity.supportFragmentManager, "SPEED_BUMP")
        } else {
            open(params.request)
        }
    }

    /** The user confirmed the speed bump: the held navigation goes on. */
    fun onSpeedBumpConfirmed(params: NavigationParams) = navigate(params)

    /** The user stays: the held navigation is dropped. */
    fun onSpeedBumpCancelled(params: NavigationParams) {
    }

    private fun open(request: NavigationRequest) {
        val destination = request.destination ?: getDestination(request.item) ?: return
        pendingRequest = request
        val intent = Intent(request.context, destination)
        // A menu group's landing page lists the group its MENU_GROUP extra names.
        request.item?.takeIf { it.type == Item.Type.MENU_GROUP }?.let { intent.putExtra("MENU_GROUP", it.id) }
        if (request.context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        request.context.startActivity(intent)
    }

    /** The request whose screen is starting, handed out once. */
    @JvmStatic
    fun getPendingRequest(): NavigationRequest? = pendingRequest.also { pendingRequest = null }

    /** The SSO item with the name (its id), or null. */
    fun findSsoItem(name: String?): SSOItem? = items.firstOrNull { it is SSOItem && it.id.equals(name, ignoreCase = true) } as SSOItem?

    /** The transition the item's screen opens with; the screens use the default (0). */
    fun getTransition(item: Item?): Int = 0

    /** How the item's screen opens: its transition. */
    fun getNavigationType(item: Item?): Int = getTransition(item)

    /** Hides the coach marks (feature tips) over the screen; the app shows none. */
    fun hideCoachMarks() {
    }

    /** Forgets the signed-in user's navigation: its items and the request in progress. */
    fun reset() {
        items.clear()
        bottomNavItems.clear()
        pendingRequest = null
    }
}
