/*
 * Drives the app through Robolectric from sign-in onward, then checks each result either in the
 * JSON state kept by AppStart's server or in the screens and fragments that open. Most tests start
 * with signIn, which waits for the home page to list its accounts, and helpers such as
 * scheduledTransferDetails build on it to reach deeper screens. Each started Intent is opened by
 * handing it and its parent screen to AppStart.open, and idleUntil polls until asynchronous loads
 * have shown. The static message handler and session are reset per test because the app's statics
 * outlive each test, while AppStart and its server are stopped after every test.
 */
package com.banking.home.money

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.banking.accounts.ui.AccountCard
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.AppStart.idleUntil
import com.banking.bankinglibrary.AppStart.nextScreen
import com.banking.bankinglibrary.AppStart.textView
import com.banking.bankinglibrary.AppStart.texts
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.activities.MessagesActivity
import com.banking.bankinglibrary.activities.PushNotificationActivity
import com.banking.bankinglibrary.activities.fragment.AdditionalAccountDetailsFragment
import com.banking.bankinglibrary.activities.fragment.MessagesFragment
import com.banking.bankinglibrary.aspects.AspectWebView
import com.banking.bankinglibrary.activities.PushNotificationLandingActivity
import com.banking.bankinglibrary.activities.SRTEditSubscriptionActivity
import com.banking.bankinglibrary.activities.SRTViewActivity
import com.banking.bankinglibrary.activities.TransferActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.SessionManager
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * Money jobs from the launcher against the bank's server stand-in, signed in as jdoe: each ends
 * in the server's state (a moved amount, a saved favourite, a cancelled or edited scheduled
 * transfer) or in
 * the screen the job opens (messages, settings, account details, the home page's widget).
 */
@RunWith(RobolectricTestRunner::class)
class MoneyFromLauncherTest {
    /**
     * AppStart's printed output goes to an in-memory buffer that nothing reads, keeping it off the
     * console; JUnit builds a fresh instance, and so a fresh AppStart, for each test.
     */
    private val start = AppStart(PrintStream(ByteArrayOutputStream()))

    @Before
    fun resetMessageCentre() {
        // The message centre's handler is static: a message centre another test left open holds it.
        MessagesFragment.messageHandler = null
    }

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun stopServer() = start.stop()

    /** Starts the app from the launcher and signs in as jdoe: the home page with the accounts. */
    private fun signIn(): AccountDetailActivity {
        // signIn returns the Intent of the screen the login leads to, which must be the account
        // home page before it is opened.
        val next = start.signIn("jdoe", "secret1")
        assertEquals(AccountDetailActivity::class.java.name, next.component!!.className)
        // The last screen AppStart recorded, the login's, is passed as the screen the home page
        // was started from.
        val home = AppStart.open<AccountDetailActivity>(next, start.screens.last())
        // Both texts must show, the account list and the menu entry later tests click, so callers
        // can act on the page at once.
        idleUntil { texts(home).contains("Everyday Checking") && texts(home).contains("More") }
        return home
    }

    /**
     * Reads the server's state anew on every call, so it sees changes made after an earlier read;
     * an unknown id makes first throw NoSuchElementException.
     */
    private fun account(id: String): JsonObject =
        start.server.state.list("accounts").map { it.asJsonObject }.first { it["id"].asString == id }

    @Test
    fun transferFromTheMenuMovesTheAmountAndTheHomeShowsTheNewBalances() {
        val home = signIn()
        textView(home.window.decorView, "Transfer")!!.performClick()
        val transfer = AppStart.open<TransferActivity>(nextScreen(home), home)
        // Index 1 picks the second entry of the destination spinner; the balances checked below
        // show it is the savings account, jd-sav.
        transfer.findViewById<Spinner>(R.id.transfer_to_account).setSelection(1)
        transfer.findViewById<EditText>(R.id.transfer_amount).setText("600")
        transfer.findViewById<View>(R.id.transfer_submit).performClick()

        // Above 500.00 the fee rule asks 2.50, shown for confirmation.
        idleUntil { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.isShowing == true }
        val confirm = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(texts(confirm.window!!.decorView).any { it.contains("2.50") })
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val result = transfer.findViewById<TextView>(R.id.transfer_result)
        idleUntil { result.text.isNotEmpty() }
        // The result text is passed as the failure message, so a wrong reply shows in the report.
        assertTrue(result.text.toString(), result.text.startsWith("Transfer made. Confirmation number T"))

        // Worked numbers: checking loses 600.00 plus the 2.50 fee, 602.50 in all, leaving 1848.25,
        // so it held 2450.75; savings gains only the 600.00, reaching 10850.00 from 10250.00.
        assertEquals("1848.25", account("jd-chk")["balance"].asString)
        assertEquals("10850.00", account("jd-sav")["balance"].asString)
        // last() is the newest history entry, the one this transfer appended.
        assertEquals("-602.50", account("jd-chk")["history"].asJsonArray.last().asJsonObject["amount"].asString)
        assertEquals("600.00", account("jd-sav")["history"].asJsonArray.last().asJsonObject["amount"].asString)

        // Back on the home page the accounts come from the server again.
        transfer.onBackPressed()
        // Hands control back to the home page that started the transfer screen.
        AppStart.back(transfer, home)
        // Waits on the checking figure in the home page's own format, with a dollar sign and
        // thousands separator.
        idleUntil { texts(home).contains("$1,798.25") }
        assertTrue(texts(home).containsAll(listOf("$1,798.25", "$10,850.00")))
    }

    @Test
    fun favouriteIconSavesTheAccountAsFavourite() {
        val home = signIn()
        // The first AccountCard whose texts include "Savings"; cards searches the whole view tree.
        val savings = cards(home.window.decorView).first { texts(it).contains("Savings") }
        // Precondition: the account starts unfavoured, otherwise the later check would pass
        // without the click having any effect.
        assertFalse(account("jd-sav")["isFavorite"].asBoolean)
        savings.findViewById<View>(R.id.icon_title_icon_right).performClick()

        // Polls the server state, since the change shows up only after idling.
        idleUntil { account("jd-sav")["isFavorite"].asBoolean }
        assertTrue(account("jd-sav")["isFavorite"].asBoolean)
        // The accounts load again: Savings now shows with the favourites, its star selected.
        idleUntil { cards(home.window.decorView).first { texts(it).contains("Savings") }.findViewById<View>(R.id.icon_title_icon_right).isSelected }
        assertTrue(cards(home.window.decorView).first { texts(it).contains("Savings") }.findViewById<View>(R.id.icon_title_icon_right).isSelected)
    }

    /** Signs in, opens Transfer from the menu and the details of its scheduled transfer's row. */
    private fun scheduledTransferDetails(): SRTViewActivity {
        val home = signIn()
        textView(home.window.decorView, "Transfer")!!.performClick()
        val transfer = AppStart.open<TransferActivity>(nextScreen(home), home)
        // Waits until the scheduled transfers have loaded: some text starts with "To" and names
        // Savings.
        idleUntil { texts(transfer).any { it.contains("Savings") && it.startsWith("To") } }
        val list = transfer.findViewById<RecyclerView>(R.id.transfer_scheduled_list)
        // Takes the first text in the scheduled list that starts with "To" and the TextView
        // showing it.
        var row: View = textView(list, texts(list).first { it.startsWith("To") })!!
        // Climbs from that TextView to the ancestor whose parent is the RecyclerView itself, the
        // row's item view, so the click lands on the row and not the inner text.
        while (row.parent !== list) row = row.parent as View
        row.performClick()
        // The screen type to open is inferred from the return type, SRTViewActivity.
        return AppStart.open(nextScreen(transfer), transfer)
    }

    @Test
    fun scheduledTransferCancelledFromTheTransfersScreen() {
        val details = scheduledTransferDetails()
        // Idling the main looper lets the confirmation dialog show before its positive button is
        // clicked.
        details.findViewById<View>(R.id.terminal_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Without the REST delete switch the legacy request goes through the network service (idleUntil runs it).
        idleUntil { details.isFinishing }

        assertTrue(details.isFinishing)
        // Cancelling leaves no scheduled transfers at all on the server.
        assertEquals(0, start.server.state.list("scheduledTransfers").size())
    }

    @Test
    fun scheduledTransferEditedFromItsDetailsIsSavedAndShown() {
        val details = scheduledTransferDetails()
        details.findViewById<View>(R.id.edit_transfer_btn).performClick()
        // The details screen starts the edit screen for a result; the same Intent is passed to
        // AppStart.back below.
        val editIntent = shadowOf(details).nextStartedActivityForResult.intent
        val edit = AppStart.open<SRTEditSubscriptionActivity>(editIntent, details)
        // The form is prefilled with the transfer's current amount, 50.00.
        assertEquals("50.00", edit.findViewById<EditText>(R.id.srt_edit_amount).text.toString())
        edit.findViewById<EditText>(R.id.srt_edit_amount).setText("75")
        edit.findViewById<EditText>(R.id.srt_edit_memo).setText("Holiday fund")
        edit.findViewById<View>(R.id.srt_edit_save).performClick()
        idleUntil { edit.isFinishing }

        // Reads the attributes of the first action of the first scheduled transfer on the server.
        val saved = start.server.state.list("scheduledTransfers")[0].asJsonObject
            .getAsJsonArray("subscriptionActions")[0].asJsonObject.getAsJsonObject("attributes")
        // The amount is stored as typed, "75", while the details screen formats it as $75.00.
        assertEquals("75", saved["TXNAMOUNT"].asString)
        assertEquals("Holiday fund", saved["MEMO"].asString)
        AppStart.back(edit, details, editIntent)
        idleUntil { texts(details).contains("$75.00") }
        assertTrue(texts(details).contains("$75.00"))
    }

    @Test
    fun notificationOpenedBeforeLoginOpensItsItemAfterTheLogin() {
        // Nobody logged in (the session is static: an earlier test's login may still hold it).
        SessionManager.getInstance().setLoggedIn(false)
        // The actions extra is a JSON object naming the TRANSFER feature, the item the
        // notification opens.
        val landing = Intent(RuntimeEnvironment.getApplication(), PushNotificationLandingActivity::class.java)
            .putExtra("actions", "{\"id\":\"TRANSFER\",\"featureId\":\"TRANSFER\",\"type\":\"STANDARD\"}")
        val push = Robolectric.buildActivity(PushNotificationLandingActivity::class.java, landing).setup().get()
        // With nobody signed in, the landing screen finishes right after setup.
        assertTrue(push.isFinishing)

        val home = signIn()
        // After login the home page's next started screen is Transfer, so the item was kept across
        // the login.
        assertEquals(TransferActivity::class.java.name, nextScreen(home).component!!.className)
    }

    @Test
    fun notificationOpenedWhileSignedInOpensItsItemAndCloses() {
        val home = signIn()
        val landing = Intent(RuntimeEnvironment.getApplication(), PushNotificationLandingActivity::class.java)
            .putExtra("actions", "{\"id\":\"TRANSFER\",\"featureId\":\"TRANSFER\",\"type\":\"STANDARD\"}")
        // This time the landing screen opens with the signed-in home page as its parent.
        val push = AppStart.open<PushNotificationLandingActivity>(landing, home)
        // The Transfer screen's start is read from the application's shadow, not the landing
        // activity's.
        assertEquals(TransferActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        // Closed, so coming back to it does not open the item again.
        assertTrue(push.isFinishing)
    }

    @Test
    fun messageCentreFromTheActionBarListsTheMessageOfTheDayAndTheUsersNotifications() {
        val home = signIn()
        // Calls the home page's action-bar handler directly with the notification item's id
        // instead of clicking a view.
        home.onActionBarItemClicked(R.id.app_header_notification)
        val messages = AppStart.open<MessagesActivity>(nextScreen(home), home)
        // "Low balance" is one of the user's notifications; waiting on it lets the list load
        // before the checks.
        idleUntil { texts(messages).contains("Low balance") }
        // Two texts come from the message of the day and two from the user's notifications.
        assertTrue(texts(messages).containsAll(listOf("Holiday hours", "Branches close at 1 pm on December 24.",
            "Low balance", "Your December statement is ready.")))
        // The loading dialog the message centre opened is gone once its messages are listed.
        assertEquals(emptyList<Any>(), AppStart.dialogsOn(messages))
    }

    @Test
    fun settingsFromTheMenuOpenThePushNotificationSettings() {
        val settings = AppStart.openFromMore(signIn(), "Settings")
        // Settings lists these four entries; Push notifications is then tapped.
        assertTrue(texts(settings).containsAll(listOf("Push notifications", "Fingerprint login", "Quick Balance", "Wear")))
        textView(settings.window.decorView, "Push notifications")!!.performClick()
        assertEquals(PushNotificationActivity::class.java.name, nextScreen(settings).component!!.className)
    }

    @Test
    fun externalAccountCardOpensItsDetails() {
        val home = signIn()
        // The external account is not among the texts signIn waits for, so the test waits for it
        // separately.
        idleUntil { texts(home).contains("Other Bank Checking") }
        cards(home.window.decorView).first { texts(it).contains("Other Bank Checking") }.performClick()
        // The details replace the content area with AdditionalAccountDetailsFragment; the wait
        // also requires its balance, $640.00.
        idleUntil { texts(home).contains("$640.00") && home.supportFragmentManager.findFragmentById(R.id.account_detail_content) is AdditionalAccountDetailsFragment }
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.account_detail_content) is AdditionalAccountDetailsFragment)
        assertTrue(texts(home).containsAll(listOf("Other Bank Checking", "$640.00")))
    }

    @Test
    fun homePageWidgetShowsTheAspectItNames() {
        val home = signIn()
        // Widgets are added to the container after sign-in, so the test waits until it has a
        // child.
        idleUntil { home.findViewById<ViewGroup>(R.id.home_page_widgets).childCount > 0 }
        val aspect = home.findViewById<ViewGroup>(R.id.home_page_widgets).getChildAt(0) as AspectWebView
        // The aspect id also names the page loaded: the URL is the server's base URL followed by
        // the aspect path with that id.
        assertEquals("savings-goals", aspect.mobileAspectId)
        assertEquals(start.server.url() + "nxg-ui/v1/aspects/savings-goals/page", shadowOf(aspect).lastLoadedUrl)
    }

    /**
     * Depth-first walk: an AccountCard is returned as is, without searching inside it; a ViewGroup
     * yields its children's cards in child order; any other view yields none.
     */
    private fun cards(view: View): List<AccountCard> = when (view) {
        is AccountCard -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cards(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Overload taking an Activity that passes its decor view to AppStart's texts, so tests can
     * pass screens directly.
     */
    private fun texts(screen: Activity): List<String> = texts(screen.window.decorView)
}
