/*
 * Drives the linking disclosure against a local mock server, then reads the Compose tree of the
 * fragment that replaces it. setUp points the gateway base URL at the server and fills in the
 * vault session, auth id, linked customer id and an enabled disclosure configuration. tearDown
 * undoes each of these. Each test first stores its own UserProfileConfiguration, because the
 * confirmation's wording and buttons follow it. It then calls linkFromTheDisclosure, which returns
 * only once the confirmation fragment is in place, and checks the merged semantics nodes that
 * confirmationNodes returns.
 */
package com.banking.bankinglibrary.activities.fragment

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.config.ConfigLookup
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.activities.ProfileLinkingDisclosureActivity
import com.banking.bankinglibrary.model.JSON.fiConfiguration.FISpecificConfiguration
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserProfileConfiguration
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.utils.PreferenceStore
import credentials.SecureVault
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionManager
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Accepting the linking disclosure sends the link request; once the server returns the linked
 * profile, the confirmation takes the disclosure's place and its button opens the accounts
 * screen. With the unified account summary, the confirmation says so and offers the summary
 * first.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileLinkingConfirmationTest {
    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own server,
     * started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    /**
     * The configured disclosure URL; linkFromTheDisclosure reports this same URL as the finished
     * page.
     */
    private val disclosureUrl = "https://bank.example/linking-disclosure"

    @Before
    fun setUp() {
        server.start()
        // Gateway requests resolve against this base, so the link PUT reaches the mock server
        // rather than a real host.
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString())
        SecureVault.setCurrentSession("business-user")
        // This auth id shows up as the business customer id in the PUT path that
        // linkFromTheDisclosure checks (/businessCustomers/bc-7).
        SessionManager.getInstance().authId = "bc-7"
        SessionManager.getInstance().setLinkedProfileFiCustomerId("retail-9")
        // Only the disclosure's enabled flag and URL are set; every other FISpecificConfiguration
        // field keeps its default.
        ConfigLookup.put(FISpecificConfiguration::class.java, FISpecificConfiguration(
            userProfile = FISpecificConfiguration.UserProfile(FISpecificConfiguration.UserProfile.Linking(
                FISpecificConfiguration.UserProfile.Disclosure(isEnabled = true, url = disclosureUrl)))))
    }

    @After
    fun tearDown() {
        server.shutdown()
        // ConfigLookup is shared across tests, so it is cleared to keep one test's configurations
        // out of the next.
        ConfigLookup.clear()
        SecureVault.setCurrentSession(null)
        SessionManager.getInstance().clearSession()
    }

    @Test
    fun linkReplyShowsTheConfirmationAndItsButtonOpensTheAccounts() {
        // With a default configuration the test expects the plain confirmation message and a
        // single button.
        ConfigLookup.put(UserProfileConfiguration::class.java, UserProfileConfiguration())
        val disclosure = linkFromTheDisclosure()

        val nodes = confirmationNodes(disclosure)
        assertTrue(nodes.any { disclosure.getString(R.string.personal_profile_link_confirmation_message) in it.text() })
        // Only clickable nodes count as buttons; because merging is on, each button's label merges
        // into its clickable node, so every button's text can be read from that node.
        val buttons = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertEquals(listOf(disclosure.getString(R.string.go_to_home_screen_button)), buttons.map { it.text() })

        // Invoking the OnClick action runs the button's handler directly, with no touch event.
        buttons.single().config[SemanticsActions.OnClick].action!!.invoke()

        val opened = shadowOf(disclosure).nextStartedActivity
        assertEquals(AccountDetailActivity::class.java.name, opened.component!!.className)
        // The accounts screen must start with FLAG_ACTIVITY_CLEAR_TASK, which drops the linking
        // screens from the task; the disclosure must also be finishing.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(disclosure.isFinishing)
    }

    @Test
    fun unifiedAccountSummaryOffersTheSummaryFirst() {
        ConfigLookup.put(UserProfileConfiguration::class.java,
            UserProfileConfiguration().apply { setUnifiedAccountSummaryEnabled(true) })
        val disclosure = linkFromTheDisclosure()

        val nodes = confirmationNodes(disclosure)
        assertTrue(nodes.any {
            disclosure.getString(R.string.personal_profile_link_confirmation_message_with_unified_accounts_summary) in it.text()
        })
        val buttons = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Order matters here: the accounts-summary button must come before the home-screen button.
        assertEquals(listOf(disclosure.getString(R.string.go_to_your_accounts), disclosure.getString(R.string.go_to_home_screen_button)),
            buttons.map { it.text() })
    }

    /** Opens the disclosure, lets its page load, taps Link and waits for the confirmation. */
    private fun linkFromTheDisclosure(): ProfileLinkingDisclosureActivity {
        // The one queued reply answers the link PUT with a linked-profile list holding retail-9;
        // the test later expects that list to be stored in ConfigLookup.
        server.enqueue(MockResponse().addHeader("is_Valid_Response", "true").setBody(
            """{"linkedUserProfiles":{"linkedUserProfile":[{"id":"retail-9","displayName":"Pat Personal","customerType":"RETAIL"}]}}"""))
        // The linked profile's consumer key and secret reach the disclosure as intent extras under
        // these keys.
        val intent = Intent().putExtra("LINKED_PROFILE_CONSUMER_KEY", "linked-key")
            .putExtra("LINKED_PROFILE_CONSUMER_SECRET", "linked-secret")
        val disclosure = Robolectric.buildActivity(ProfileLinkingDisclosureActivity::class.java, intent).setup().get()
        val form = disclosure.supportFragmentManager.findFragmentById(R.id.fragment_profile_linking_disclosure)!!
        val webView = form.requireView().findViewById<WebView>(R.id.web_view)
        // Robolectric loads no page, so the test calls onPageFinished on the WebView's client
        // itself before it taps Link.
        shadowOf(webView).webViewClient.onPageFinished(webView, disclosureUrl)
        form.requireView().findViewById<android.view.View>(R.id.link_button).performClick()

        // Waits up to 10 s for the request; the !! fails the test if none arrived.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("PUT", request.method)
        assertTrue(request.path!!.startsWith("/v1/fis/0000/businessCustomers/bc-7"))
        assertTrue(request.path!!.contains("profileAction=LINK"))
        // The reply is handled outside the test thread's direct control. The loop therefore
        // alternates 100 ms of main-looper time with a 50 ms real sleep, up to 100 times (about 5
        // s), until the confirmation fragment sits in the disclosure's container.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (disclosure.supportFragmentManager.findFragmentById(R.id.fragment_profile_linking_disclosure)
                    is ProfileLinkingConfirmationFragment) break
            Thread.sleep(50)
        }
        // The check is repeated after the loop because the loop ends silently when its attempts
        // run out.
        assertTrue(disclosure.supportFragmentManager.findFragmentById(R.id.fragment_profile_linking_disclosure)
            is ProfileLinkingConfirmationFragment)
        // The parsed reply must replace the configuration the test put earlier, so its single
        // linked profile is retail-9.
        assertEquals("retail-9", ConfigLookup.get(UserProfileConfiguration::class.java)
            .linkedUserProfiles.linkedUserProfileList.single().id)
        return disclosure
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun confirmationNodes(disclosure: ProfileLinkingDisclosureActivity): List<SemanticsNode> {
        val confirmation = disclosure.supportFragmentManager.findFragmentById(R.id.fragment_profile_linking_disclosure)!!
        val composeView = confirmation.requireView().findViewById<ComposeView>(R.id.personal_profile_link_confirmation_compose_view)
        // Runs pending main-thread work, such as the first composition, before the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The ComposeView's first child is the Compose root; as RootForTest it can be measured and
        // laid out, and it exposes the semantics owner.
        val root = (composeView as ViewGroup).getChildAt(0) as RootForTest
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * Joins all Text values of a node with spaces; a node without Text yields an empty string, so
     * the `in` checks simply fail on it.
     */
    private fun SemanticsNode.text(): String =
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()
}
