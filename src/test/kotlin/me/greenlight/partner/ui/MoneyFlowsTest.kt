/*
 * Runs the running SDK's child-money entry points against canned server answers and checks what
 * each screen renders. Each test follows one order: harness.initSdk starts the SDK and returns a
 * host activity. A launch call then starts an intent on that host, and harness.open builds the
 * activity that intent names. Finally runUntil polls the merged Compose texts until the expected
 * label shows or 20 s pass. The local server and its request and Authorization logs belong to one
 * harness per test instance.
 */
package me.greenlight.partner.ui

import me.greenlight.partner.GreenlightSDK
import me.greenlight.partner.Initialization
import me.greenlight.partner.startup.status.InitializationStatus
import me.greenlight.partner.ui.legacy.GreenlightAdapterActivity
import me.greenlight.partner.ui.movemoney.MoveMoneyNavigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * C3/C5: money to a child from the running SDK (the only money flow the SDK's screens open): the
 * child dashboard shows the child's Send money button; the send-money link
 * (GreenlightSDK.launchMoveMoney) and the learn rewards' move-money host open the transfer to that
 * child.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyFlowsTest {
    /**
     * The harness answers with the first entry whose key is a prefix of the request path, in this
     * map's insertion order. The summary key with its query must therefore come before the bare
     * "/v1/money-movement-bff/transfer", or the summary request would get the SUCCESS body.
     * Money-movement paths without an Authorization header get a 401 before this map is consulted.
     */
    private val harness = PartnerSdkHarness(
        mapOf(
            "/families/fam1" to FAMILY,
            "/v1/partner-enablement-bff/partner-sdk/referrals" to """{"isPartnerReferralEnabled":false,"sharingText":""}""",
            "/v1/money-movement-bff/transfer?intent=add&target_user_id=7" to TRANSFER_SUMMARY,
            "/v1/money-movement-bff/transfer" to """{"type":"SUCCESS","status":"COMPLETED","message":"Sent to Ava"}""",
        )
    )

    /**
     * Frees the fixed port 8080 so the next test's harness can bind it; that harness retries for
     * up to 120 s while the port is held.
     */
    @After
    fun stop() = harness.shutdown()

    @Test
    fun theDashboardsSendMoneyButtonIsShownForTheChild() {
        val host = harness.initSdk()
        GreenlightSDK.launchChildDashboard(host, "fam1", 7)
        val partner = harness.open(host).get()
        // The failure message carries the texts on screen and every request the server saw, so a
        // missing label can be traced to an unanswered or 404 path.
        assertTrue(texts(partner).toString() + harness.requests, runUntil { "Send money" in texts(partner) })
    }

    @Test
    fun theSendMoneyLinkOpensTheTransferToThatChild() {
        val host = harness.initSdk()
        // The launch must come before harness.open, which reads the host's next started activity
        // and fails to find one otherwise.
        GreenlightSDK.launchMoveMoney(host, 7)
        val partner = harness.open(host).get()
        assertTrue(texts(partner).toString(), runUntil { "Send to Ava" in texts(partner) })
    }

    @Test
    fun theLearnRewardsMoveMoneyHostOpensTheTransferToThatChild() {
        val host = harness.initSdk()
        // No SDK launch intent is used here and the adapter activity is built directly, so the
        // test waits for SDK start-up to report Successful first.
        assertTrue(runUntil { Initialization.getCurrentStatus() == InitializationStatus.Successful })
        val intent = GreenlightAdapterActivity.newIntent(host, MoveMoneyNavigation.createMoveMoneyFragmentManager(childId = 7))
        val adapter = Robolectric.buildActivity(GreenlightAdapterActivity::class.java, intent).setup().get()
        assertTrue(texts(adapter).toString(), runUntil { "Send to Ava" in texts(adapter) })
    }

    /** The banking app starts the SDK anew with each session's token; money moves with the current one. */
    @Test
    fun aLaterLaunchSendsMoneyWithItsOwnToken() {
        // The SDK is initialised twice in one test with different tokens. The authorizations map
        // keeps only the last header per path, so the second pass checks that "token-2" replaced
        // "token-1". The assertion expects the header to be the bare token string.
        for (token in listOf("token-1", "token-2")) {
            val host = harness.initSdk(token)
            GreenlightSDK.launchMoveMoney(host, 7)
            val partner = harness.open(host).get()
            assertTrue(runUntil { "Send to Ava" in texts(partner) })
            assertEquals(token, harness.authorizations["/v1/money-movement-bff/transfer?intent=add&target_user_id=7"])
        }
    }

    companion object {
        /**
         * One parent and one child with id 7, named Ava, whose spend, save and give balances (10 +
         * 15 + 5) add up to the 30.0 total.
         */
        const val FAMILY = """{"id":"fam1","parents":[{"id":1,"role":"PARENT","phone":null,"name":{"firstName":"Pat","lastName":"B"}}],
            "children":[{"id":7,"name":{"firstName":"Ava","lastName":"B"},"recentActivity":[],
            "balances":{"totalBalance":30.0,"spend":{"type":"SPEND","name":"Spending","balance":10.0},
            "save":{"type":"SAVE","name":"Savings","balance":15.0},"give":{"type":"GIVE","name":"Giving","balance":5.0}},
            "cardDetails":{"lastFour":"1234","status":"active"}}]}"""
        /**
         * Its page_title "Send to Ava" is the label the transfer tests wait for.
         * selected_destination_id "child-7" matches the only destination item.
         */
        const val TRANSFER_SUMMARY = """{"type":"SUMMARY","source_selectable":true,"destination_selectable":false,
            "selected_destination_id":"child-7","page_title":"Send to Ava","cta_text":"Review","add_note_cta_text":"Add note",
            "unselected_balance_text":"Choose account","keypad_page_title":"Amount","keypad_cta_text":"Done","keypad_allowed_amount":500,
            "source_page_title":"Pick a source","destination_page_title":"To","disclaimer_text_instant_load":"Instant",
            "disclaimer_text_good_funds_load":"Later","disclaimer_text_withdrawal":"Withdraw",
            "source_sections":[{"title":"Bank accounts","items":[{"id":"bank-1","type":"BANK_ACCOUNT",
            "summary_screen":{"title":"Checking 1234"},"selection_screen":{"title":"Checking 1234"},"selectable":true,"external":true}]}],"destination_sections":[{"title":"Children","items":[{"id":"child-7","type":"CHILD",
            "summary_screen":{"title":"Ava"},"selection_screen":{"title":"Ava"},"selectable":true,"external":false}]}]}"""
    }
}
