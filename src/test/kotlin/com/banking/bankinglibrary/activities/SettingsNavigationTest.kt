package com.banking.bankinglibrary.activities

import com.banking.bankinglibrary.model.JSON.LocalizationLabel
import com.banking.bankinglibrary.model.JSON.navigation.item.Item
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.navigation.NavigationRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The server's "My Profile" menu item opens the settings screen, titled with the item's label. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsNavigationTest {
    @After
    fun tearDown() {
        NavigationManager.reset()
    }

    @Test
    fun myProfileItemOpensSettings() {
        val item = Item("MY_PROFILE", "MY_PROFILE", null, Item.Type.STANDARD)
        item.label = LocalizationLabel(mapOf("en" to "Profile and settings"))
        NavigationManager.setNavigation(listOf(item), emptyList())
        val app = RuntimeEnvironment.getApplication()

        NavigationManager.navigate(NavigationRequest.NavigationRequestBuilder(app).setItem(item).build())
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        assertEquals("Profile and settings", settings.getCurrentTitle())
    }
}
