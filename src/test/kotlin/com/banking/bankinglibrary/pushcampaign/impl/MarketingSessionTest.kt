package com.banking.bankinglibrary.pushcampaign.impl

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import app.config.ConfigLookup
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.navigation.NavigationManager
import com.obvora.internal.PulsateProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import session.SessionManager
import testsupport.FamilyHosts
import testsupport.ShadowFirebaseMessaging
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * With the institution's marketing switch on, jdoe's login from the launcher starts the marketing
 * SDK's session under the alias "jdoe" on the marketing server's stand-in (the SDK's host answered
 * through FamilyHosts), the SDK takes its success path and stores what the server answered, and
 * the home page fetches the inbox, which the SDK caches; the logout ends the session there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class MarketingSessionTest {
    private val start = AppStart(PrintStream(ByteArrayOutputStream()))
    private lateinit var hosts: FamilyHosts

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // As on a device: the marketing SDK's provider starts with the process; the device has its id.
        PulsateProvider.getDI(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978")
        start.startBankServer().state.section("institution").getAsJsonObject("preLogin")
            .getAsJsonObject("settings").addProperty("pulsateEnabled", true)
        hosts = FamilyHosts.start { token -> start.server.state.userForToken(token) != null }
    }

    @After
    fun tearDown() {
        hosts.close()
        start.server.stop()
        SessionManager.getInstance().clear(null)
        NavigationManager.reset()
        ConfigLookup.clear()
    }

    @Test
    fun loginStartsTheMarketingSessionAndLogoutEndsIt() {
        val home = AppStart.open<Activity>(start.signIn("jdoe", "secret1"), start.screens.last())
        val sdk = PulsateProvider.getDI()

        // The stand-in holds an open session under the alias.
        assertTrue(AppStart.idleUntil { hosts.marketing.sessions("jdoe").isNotEmpty() })
        assertTrue(hosts.marketing.sessions("jdoe").single()["ended_at"].isJsonNull)

        // The SDK's success path: the user's avatar and the branch's geofence that the server
        // answered are stored.
        assertTrue(AppStart.idleUntil {
            runBlocking { sdk.userUseCases().getUserData().avatarUrl } == "https://media.marketing.example/avatars/jdoe.png"
        })
        assertEquals(listOf("geo-main-street"), sdk.dataManager().getGeofenceList().blockingGet().map { it.guid })

        // The home page opened the feed: the inbox page is cached for jdoe, newest first, unread
        // unless jdoe read it.
        var cached: List<Pair<String, Boolean>> = emptyList()
        assertTrue(AppStart.idleUntil {
            cached = runBlocking { sdk.feedUseCases().getCachedFeed() }?.getFeedItems()?.map { it.guid to it.unread }.orEmpty()
            cached.isNotEmpty()
        })
        assertEquals(listOf("cmp-2003" to true, "cmp-2002" to true, "cmp-2001" to false), cached)

        // Logout, Yes: the session ends on the stand-in and the SDK drops the alias.
        home.findViewById<View>(R.id.app_header_logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppStart.idleUntil { !hosts.marketing.sessions("jdoe").single()["ended_at"].isJsonNull })
        assertTrue(AppStart.idleUntil { runBlocking { sdk.userUseCases().getActiveUserAlias().alias }.isEmpty() })
    }
}
