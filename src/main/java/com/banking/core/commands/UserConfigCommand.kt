package com.banking.core.commands

import android.content.Context
import app.commands.ApiCommand
import com.banking.bankinglibrary.model.JSON.PostConversionAdapterFactory
import com.banking.bankinglibrary.model.JSON.navigation.item.AppLinkItem
import com.banking.bankinglibrary.model.JSON.navigation.item.CustomItem
import com.banking.bankinglibrary.model.JSON.navigation.item.Item
import com.banking.bankinglibrary.model.JSON.navigation.item.PageItem
import com.banking.bankinglibrary.model.JSON.navigation.item.PublicItem
import com.banking.bankinglibrary.model.JSON.navigation.item.SSOItem
import com.banking.bankinglibrary.model.JSON.navigation.item.SectionItem
import com.banking.bankinglibrary.model.JSON.navigation.item.StandardItem
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.utils.ConfigCache
import com.banking.core.models.response.ErrorResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import session.SessionManager

/**
 * Fetches the signed-in user's configuration
 * (`GET /v1/epoxy/configurations?channel=MOBILE&filter=USER`) and puts it where the app reads
 * it: the navigation's items and bottom-bar items (each of the item type its "type" names) in
 * [NavigationManager], the business customer id in the session, the user's settings in the
 * preferences ([ConfigCache.apply]); then [listener] is told.
 */
class UserConfigCommand(
    context: Context,
    private val listener: Listener
) : ApiCommand<JsonObject>(listener, context) {

    interface Listener : Command.CommandListener {
        fun onUserConfigLoaded()
    }

    override fun onExecute() {
        api.getUserConfig().enqueue(this)
    }

    override fun onSuccess(responseData: JsonObject?) {
        val configuration = responseData ?: return
        ConfigCache.apply(configuration)
        SessionManager.getInstance().authId = configuration.get("authId").asString
        val navigation = configuration.getAsJsonObject("navigation")
        NavigationManager.setNavigation(items(navigation.getAsJsonArray("items")), items(navigation.getAsJsonArray("bottomNavItems")))
        listener.onUserConfigLoaded()
    }

    /** Without the user's configuration the session keeps no navigation. */
    override fun onFailure(errorResponse: ErrorResponse) {
    }

    private fun items(array: JsonArray): List<Item> {
        val gson = GsonBuilder().registerTypeAdapterFactory(PostConversionAdapterFactory()).create()
        return array.map { element ->
            val type = when (element.asJsonObject.get("type").asString) {
                Item.Type.SSO.value -> SSOItem::class.java
                Item.Type.PUBLIC.value -> PublicItem::class.java
                Item.Type.APPLINK.value -> AppLinkItem::class.java
                Item.Type.PAGE.value -> PageItem::class.java
                Item.Type.MENU_GROUP.value -> SectionItem::class.java
                Item.Type.CUSTOM.value -> CustomItem::class.java
                else -> StandardItem::class.java
            }
            gson.fromJson(element, type)
        }
    }
}
