/*
 * Opens the one-time-code screen with a disclosure-enabled FI configuration, pushes a
 * linking-with-disclosures outcome into that screen's state manager, then builds the disclosure
 * screen from the intent the first screen started. The configuration is put into ConfigLookup
 * before any screen is built and cleared after the test. The Link button's state is checked before
 * and after the page-finished callback.
 */
package com.banking.bankinglibrary.mfa

import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.config.ConfigLookup
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.ProfileLinkingDisclosureActivity
import com.banking.bankinglibrary.activities.fragment.ProfileLinkingDisclosureFragment
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * When linking a profile needs the FI's disclosure, the one-time-code screen hands over to the
 * disclosure screen with the linked profile's key and secret; it loads the disclosure page and
 * keeps the Link button off until the page has loaded.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileLinkingDisclosureTest {
    private val disclosureUrl = "https://bank.example/linking-disclosure"

    @After
    fun tearDown() {
        // ConfigLookup is called through its type, so whatever a test puts there outlives the test
        // instance unless it is cleared here.
        ConfigLookup.clear()
    }

    @Test
    fun otpStepOpensTheDisclosure() {
        ConfigLookup.put(FISpecificConfiguration::class.java, FISpecificConfiguration(
            userProfile = FISpecificConfiguration.UserProfile(FISpecificConfiguration.UserProfile.Linking(
                FISpecificConfiguration.UserProfile.Disclosure(isEnabled = true, url = disclosureUrl)))))
        val otpScreen = Robolectric.buildActivity(MFAVerifyOTPController::class.java).setup().get()
        // ViewModelProvider with the screen as owner returns the instance kept in the screen's
        // ViewModelStore, the one whose change the screen reacts to below.
        val stateManager = ViewModelProvider(otpScreen, VerifyOTPViewModelFactory()).get(VerifyOTPStateManager::class.java)

        stateManager.onProfileLinkingWithDisclosures("linked-key", "linked-secret")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(otpScreen.isFinishing)
        val opened = shadowOf(otpScreen).nextStartedActivity
        assertEquals(ProfileLinkingDisclosureActivity::class.java.name, opened.component!!.className)
        assertEquals("linked-key", opened.getStringExtra("LINKED_PROFILE_CONSUMER_KEY"))

        // Built from the captured intent so the linked-profile extras reach the disclosure screen.
        val disclosure = Robolectric.buildActivity(ProfileLinkingDisclosureActivity::class.java, opened).setup().get()
        val fragment = disclosure.supportFragmentManager.findFragmentById(R.id.fragment_profile_linking_disclosure)
        assertTrue(fragment is ProfileLinkingDisclosureFragment)
        val webView = fragment!!.requireView().findViewById<WebView>(R.id.web_view)
        assertEquals(disclosureUrl, shadowOf(webView).lastLoadedUrl)
        val linkButton = fragment.requireView().findViewById<android.view.View>(R.id.link_button)
        assertFalse(linkButton.isEnabled)
        // Robolectric's WebView loads nothing, so the page-finished callback is invoked by hand on
        // the client the fragment installed.
        shadowOf(webView).webViewClient.onPageFinished(webView, disclosureUrl)
        assertTrue(linkButton.isEnabled)
    }
}
