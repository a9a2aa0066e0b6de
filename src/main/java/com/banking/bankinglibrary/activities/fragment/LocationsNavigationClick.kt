/*
 * Click callback that navigates to the Locations destination. It looks up the static LOCATIONS
 * entry among NavigationManager's items and builds a fallback item if none exists. It then sends a
 * request built from the fragment's activity, the current navigation state and the item's resolved
 * destination.
 */
package com.banking.bankinglibrary.activities.fragment

import androidx.compose.foundation.layout.ColumnScope
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.model.JSON.navigation.item.Item
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.navigation.NavigationRequest
import com.banking.bankinglibrary.navigation.StaticNavigationItem
import com.banking.bankinglibrary.utils.Utils
import logging.Logger2

private class LocationsNavigationClick(private val thisColumn: ColumnScope, private val fragment: LoginFragment) : () -> Unit {

    override fun invoke() {
        val staticItem = StaticNavigationItem.LOCATIONS
        var item = NavigationManager.findItem(staticItem.id)
        if (item == null) {
            Logger2.logger.log("Location is not part of navigation and so creating a new item with available info")
            // The fallback puts the static id in both the third and fourth constructor slots, uses
            // the STANDARD type and leaves every other field null.
            item = Item(null, null, staticItem.id, staticItem.id, null, null, Item.Type.STANDARD)
        }
        // The cast requires the fragment's activity to implement IFSActivityController; otherwise
        // it throws ClassCastException before any navigation happens.
        NavigationManager.navigate(NavigationRequest.NavigationRequestBuilder(fragment.activity as IFSActivityController).item(item).setNavigationState(Utils.getNavigationState()).setDestination(NavigationManager.getDestination(item)).build())
    }
}
