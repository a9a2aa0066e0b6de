/*
 * Runs whole payment journeys through AppStart, which signs jdoe in against the test's server. The
 * test reads and edits that server's JSON state directly. The helpers chain the navigation: home
 * signs in and waits for the home page, landing selects a bottom bar item, open taps an item by
 * its label, and screen checks each started intent's class before AppStart opens it over the
 * screen below. The assertions compare the checking account's available balance and the server's
 * billPay, p2p and crypto sections before and after each action. After each test the server stops
 * and cached data is cleared.
 */
package com.banking.bankinglibrary.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.crypto.state.TradeSessionState
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.AppStart.clickText
import com.banking.bankinglibrary.AppStart.idleUntil
import com.banking.bankinglibrary.AppStart.nextScreen
import com.banking.bankinglibrary.AppStart.textView
import com.banking.bankinglibrary.AppStart.texts
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.fragment.P2PConfirmationFragment
import com.banking.bankinglibrary.activities.fragment.P2PRegistrationFragment
import com.banking.bankinglibrary.activities.fragment.P2PSendMoneyFragment
import com.banking.bankinglibrary.components.BrandedButton
import com.banking.bankinglibrary.components.errorhandler.ErrorDialogFragment
import com.banking.bankinglibrary.p2p.P2PDataManager
import com.banking.bankinglibrary.utils.AppCleanup
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.core.ui.dialogs.RoundedCornerDialog
import com.banking.nydig.flow.buy.controller.CryptoBuyController
import com.banking.nydig.flow.registration.controller.CryptoRegistrationController
import com.banking.nydig.flow.trade.controller.CryptoTradeController
import com.banking.nydig.flow.tradeconfirm.controller.CryptoTradeConfirmController
import com.banking.nydig.flow.transactiondetail.controller.CryptoTransactionDetailController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import session.SessionManager
import zellesdk.ZelleSdk
import zellesdk.ZelleSdkActivity
import java.io.PrintStream
import com.banking.nydig.R as CryptoR

/**
 * Paying from the launcher against the bank's server stand-in, signed in as jdoe: the bottom bar's
 * Payments (bill pay, pay people, Zelle) or More (crypto) opens the item's screen, and each job ends
 * in the server's state (a payment taken from the account, an edited payment, a trade, an
 * enrolment) or in the SDK it starts. A payment above the balance is refused and not kept; a user
 * not enrolled enrolls (bill pay) or is told so (pay people).
 */
@RunWith(RobolectricTestRunner::class)
class PayFromLauncherTest {
    /**
     * AppStart's output goes to an in-memory stream that nothing reads, so it stays off the
     * console.
     */
    private val start = AppStart(PrintStream(ByteArrayOutputStream()))

    @After
    fun stopServer() {
        start.stop()
        // As at logout: the next test's pay-people screen loads its data anew.
        AppCleanup.clear()
    }

    /**
     * This is a getter, so each use reads the server's state as it is at that moment.
     */
    private val server get() = start.server.state

    /** Signs in as jdoe from the launcher, changes jdoe's data at the server as the test needs: the home page. */
    private fun home(userData: () -> Unit = {}): AccountDetailActivity {
        // userData runs after sign-in but before the home page is opened, so its changes to jdoe's
        // data are in place before any later screen loads.
        val next = start.signIn("jdoe", "secret1")
        userData()
        val home = screen<AccountDetailActivity>(next, start.screens.last())
        // The "More" label among the window's texts shows that the bottom bar is drawn.
        await { texts(home.window.decorView).contains("More") }
        return home
    }

    /** The bottom bar's group: its landing page. */
    private fun landing(group: String, userData: () -> Unit = {}): LandingPageActivity = landing(home(userData), group)

    private fun landing(home: AccountDetailActivity, group: String): LandingPageActivity {
        val bottom = home.findViewById<BottomNavigationView>(R.id.bottom_nav_include)
        // The menu item is chosen by matching its title to the group label; first throws if no
        // item has that title. Setting selectedItemId is what starts the group's landing page.
        bottom.selectedItemId = (0 until bottom.menu.size()).map { bottom.menu.getItem(it) }.first { it.title == group }.itemId
        // nextScreen reads the intent the home page just started.
        return screen(nextScreen(home), home)
    }

    /** Taps the landing page's item with the label: the item's screen. */
    private inline fun <reified T : Activity> open(landing: LandingPageActivity, item: String): T {
        // The landing page fills in its items after loading, so the test waits until a view with
        // the label exists.
        await { textView(landing.window.decorView, item) != null }
        clickText(landing, item)
        return screen(nextScreen(landing), landing)
    }

    private inline fun <reified T : Activity> open(group: String, item: String, noinline userData: () -> Unit = {}): T =
        open(landing(group, userData), item)

    /**
     * idleUntil's result is asserted, so a condition that never holds fails the test instead of
     * letting it go on.
     */
    private fun await(done: () -> Boolean) = assertTrue(idleUntil { done() })

    /** The screen the intent names, opened over the one below. */
    private inline fun <reified T : Activity> screen(intent: Intent, below: Activity): T {
        // Fails unless the intent names exactly T's class, and it also throws if the intent has no
        // component.
        assertEquals(T::class.java.name, intent.component!!.className)
        return AppStart.open(intent, below)
    }

    /**
     * The checking account is the server's account with id jd-chk; first throws if that account is
     * missing.
     */
    private fun checking(): JsonObject = server.list("accounts").map { it.asJsonObject }.first { it["id"].asString == "jd-chk" }

    /**
     * The balance is read anew on each call, so a before value and an after value show what the
     * server did in between.
     */
    private fun available() = checking()["available"].asDouble

    /** The screen shows the app's error dialog (IFSActivityController.showErrorDialog). */
    private fun errorShown(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag(ErrorDialogFragment::class.java.simpleName) != null

    /** Bill Pay from Payments, the first payee's options with the user's accounts to pay from. */
    private fun billPayeeOptions(): BillPayPayeeOptionsActivity {
        val payees = open<BillPayActivity>("Payments", "Bill Pay")
        val list = payees.findViewById<LinearLayout>(R.id.bill_pay_payees_list)
        await { list.childCount > 0 }
        // The first payee row must be City Power, whose id the payment check later expects to be
        // py-power.
        assertEquals("City Power", (list.getChildAt(0) as TextView).text.toString())
        list.getChildAt(0).performClick()
        val options = screen<BillPayPayeeOptionsActivity>(nextScreen(payees), payees)
        // The from-account spinner gets its adapter once the accounts have loaded, and only then
        // are the amount and pay button used.
        await { options.findViewById<Spinner>(R.id.bill_pay_from_account).adapter != null }
        return options
    }

    @Test
    fun billPayPaysThePayeeAndTheEditedPaymentIsKept() {
        val options = billPayeeOptions()
        val before = available()
        options.findViewById<EditText>(R.id.bill_pay_amount).setText("40")
        options.findViewById<View>(R.id.bill_pay_pay_button).performClick()
        val confirmation = screen<BillPayConfirmationActivity>(nextScreen(options), options)
        // This is the first of jdoe's kept payments. The same object is read again after the edit
        // below.
        val payment = server.section("billPay").getAsJsonObject("jdoe").getAsJsonArray("payments")[0].asJsonObject
        assertEquals("py-power", payment["payeeId"].asString)
        assertEquals(payment["confirmationNumber"].asString,
            confirmation.findViewById<TextView>(R.id.bill_pay_payment_confirmation_number).text.toString())
        // For example, with 1000.00 available, paying 40 leaves 960.00; the 0.001 tolerance
        // absorbs floating-point error.
        assertEquals(before - 40, available(), 0.001)

        // Back on the payee's options, its history opens the payment, whose edited amount the server keeps.
        confirmation.onBackPressed()
        // AppStart.back brings the options screen back to the front once the confirmation has
        // closed.
        AppStart.back(confirmation, options)
        options.findViewById<View>(R.id.bill_pay_history_button).performClick()
        val history = screen<BillPayPayeeHistoryActivity>(nextScreen(options), options)
        val rows = history.findViewById<LinearLayout>(R.id.bill_pay_history_list)
        await { rows.childCount > 0 }
        // Each history row shows the formatted amount followed by the payment's status.
        assertEquals("$40.00 SCHEDULED", (rows.getChildAt(0) as TextView).text.toString())
        rows.getChildAt(0).performClick()
        val details = screen<BillPayPaymentDetailsActivity>(nextScreen(history), history)
        details.findViewById<View>(R.id.bill_pay_payment_edit_button).performClick()
        val edit = screen<BillPayEditPaymentActivity>(nextScreen(details), details)
        val amount = edit.findViewById<EditText>(R.id.bill_pay_edit_amount)
        // The edit screen starts with the kept amount written with two decimals.
        assertEquals("40.00", amount.text.toString())
        amount.setText("30")
        edit.findViewById<View>(R.id.bill_pay_edit_save_button).performClick()
        await { edit.isFinishing }
        // A successful save finishes the edit screen and shows a confirmation again.
        screen<BillPayConfirmationActivity>(nextScreen(edit), edit)
        // This checks the payment object fetched earlier, so the edit must have changed that kept
        // payment.
        assertEquals(30.0, payment["amount"].asDouble, 0.0)
        // Continuing the example, the balance goes from 960.00 to 970.00: the account ends 30
        // lower than before, not 70.
        assertEquals(before - 30, available(), 0.001)
    }

    @Test
    fun billPayAboveTheBalanceIsRefusedAndNotKept() {
        val options = billPayeeOptions()
        val before = available()
        // The amount is one more than the balance, for example "1001.0" when 1000.0 is available.
        options.findViewById<EditText>(R.id.bill_pay_amount).setText((before + 1).toString())
        options.findViewById<View>(R.id.bill_pay_pay_button).performClick()
        await { errorShown(options) }
        // A refused payment leaves no entry in jdoe's payments and no change to the balance.
        assertEquals(0, server.section("billPay").getAsJsonObject("jdoe").getAsJsonArray("payments").size())
        assertEquals(before, available(), 0.001)
    }

    @Test
    fun billPayUserNotEnrolledEnrollsFirst() {
        // The lambda marks jdoe unregistered at the server after sign-in, before Bill Pay loads.
        val payees = open<BillPayActivity>("Payments", "Bill Pay") {
            server.section("billPay").getAsJsonObject("jdoe").addProperty("registered", false)
        }
        // The payee list finishes itself and starts registration in its place.
        await { payees.isFinishing }
        val registration = screen<BillPayRegistrationActivity>(nextScreen(payees), payees)
        val enroll = registration.findViewById<View>(R.id.bill_pay_registration_enroll_button)
        // Enroll stays disabled until the agreement is accepted.
        assertFalse(enroll.isEnabled)
        registration.findViewById<View>(R.id.bill_pay_registration_accept).performClick()
        enroll.performClick()
        await { registration.isFinishing }
        // After enrolling, the screen reopens the payee list and the server keeps registered as
        // true.
        screen<BillPayActivity>(nextScreen(registration), registration)
        assertTrue(server.section("billPay").getAsJsonObject("jdoe")["registered"].asBoolean)
    }

    /** Pay people from Payments: the send form for a new payee, Bob Ray, whom the server adds. */
    private fun p2pSendFormForANewPayee(): P2PActivity {
        val p2p = open<P2PActivity>("Payments", "Pay people")
        // The form is used only once the pay-people data has loaded with valid accounts and
        // contacts.
        await { p2p.dataStatus == P2PDataManager.P2PDataStatus.VALID_P2P_ACCOUNTS_AND_CONTACTS }
        p2p.findViewById<EditText>(R.id.edit_firstname).setText("Bob")
        p2p.findViewById<EditText>(R.id.edit_lastname).setText("Ray")
        p2p.findViewById<View>(R.id.p2p_add_token).performClick()
        // The add-token button shows a dialog. Its phone entry adds a row to the token table, and
        // the first row gets the number.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.popup_phone).performClick()
        val tokens = p2p.findViewById<TableLayout>(R.id.p2p_token_selector)
        tokens.getChildAt(0).findViewById<EditText>(R.id.p2p_contact_info).setText("5559876543")
        p2p.findViewById<View>(R.id.p2p_edit_contact_button).performClick()
        await { p2p.currentFragment is P2PSendMoneyFragment }
        // By the time the send form shows, the server already holds the new contact.
        assertTrue(server.section("p2p").getAsJsonObject("jdoe").getAsJsonArray("contacts").any { it.asJsonObject["firstName"].asString == "Bob" })
        return p2p
    }

    private fun p2pPayments() = server.section("p2p").getAsJsonObject("jdoe").getAsJsonArray("payments")

    @Test
    fun payPeopleSendsMoneyToANewPayee() {
        val p2p = p2pSendFormForANewPayee()
        val before = available()
        p2p.findViewById<EditText>(R.id.p2p_send_amount).setText("25")
        p2p.findViewById<View>(R.id.p2p_send_button).performClick()
        await { p2p.currentFragment is P2PConfirmationFragment }
        // The first kept payment is the one just sent. It comes from jd-chk and is 25 lower in
        // that balance.
        val payment = p2pPayments()[0].asJsonObject
        assertEquals(payment["confirmationNumber"].asString, p2p.findViewById<TextView>(R.id.ts_confirmation_number).text.toString())
        assertEquals("Bob Ray", p2p.findViewById<TextView>(R.id.ts_to_account).text.toString())
        assertEquals(25.0, payment["amount"].asDouble, 0.0)
        assertEquals("jd-chk", payment["accountId"].asString)
        assertEquals(before - 25, available(), 0.001)
    }

    @Test
    fun payPeopleAboveTheBalanceIsRefusedAndNotKept() {
        val p2p = p2pSendFormForANewPayee()
        val before = available()
        p2p.findViewById<EditText>(R.id.p2p_send_amount).setText((before + 1).toString())
        p2p.findViewById<View>(R.id.p2p_send_button).performClick()
        await { errorShown(p2p) }
        // After the refusal the send form stays up, with no payment kept and the balance
        // unchanged.
        assertTrue(p2p.currentFragment is P2PSendMoneyFragment)
        assertEquals(0, p2pPayments().size())
        assertEquals(before, available(), 0.001)
    }

    @Test
    fun payPeopleUserNotEnrolledIsToldSo() {
        val p2p = open<P2PActivity>("Payments", "Pay people") {
            // With status UNREGISTERED, the screen shows the registration fragment instead of
            // loading the send form.
            server.section("p2p").getAsJsonObject("jdoe").addProperty("status", "UNREGISTERED")
        }
        await { p2p.supportFragmentManager.findFragmentById(R.id.realtabcontent) is P2PRegistrationFragment }
        assertEquals("You are not enrolled to pay people.", p2p.findViewById<TextView>(R.id.p2p_registration_message).text.toString())
        p2p.findViewById<View>(R.id.p2p_registration_close).performClick()
        assertTrue(p2p.isFinishing)
    }

    @Test
    fun transferAboveTheBalanceIsRefusedAndNothingMoves() {
        val home = home()
        // The Transfer entry is found by its visible label on the home page.
        textView(home.window.decorView, "Transfer")!!.performClick()
        val transfer = screen<TransferActivity>(nextScreen(home), home)
        val before = available()
        // Selects the second entry of the to-account list.
        transfer.findViewById<Spinner>(R.id.transfer_to_account).setSelection(1)
        transfer.findViewById<EditText>(R.id.transfer_amount).setText("5000")
        transfer.findViewById<View>(R.id.transfer_submit).performClick()
        // The fee request is refused: the app's error is shown, no confirmation.
        val refused = transfer.getString(R.string.AlertTitle_BackendServerError)
        // The ?.let form with == true counts a missing dialog as not yet shown, so the wait goes
        // on until a showing dialog contains the error title.
        await { ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains(refused) } == true }
        // The result text stays empty because no confirmation followed.
        assertEquals("", transfer.findViewById<TextView>(R.id.transfer_result).text.toString())
        assertEquals(before, available(), 0.001)
        // No -5000.00 entry may appear in the checking account's history.
        assertFalse(checking()["history"].asJsonArray.any { it.asJsonObject["amount"].asString == "-5000.00" })
    }

    @Test
    fun zelleItemsStartTheirSdkWithTheSessionsToken() {
        val payments = landing("Payments")
        val jackHenry = open<JackHenryZelleActivity>(payments, "Zelle payments")
        // The Jack Henry screen starts the SDK's activity at once, and its intent carries the
        // SDK's extras.
        val sdk = nextScreen(jackHenry)
        assertEquals(ZelleSdkActivity::class.java.name, sdk.component!!.className)
        // The login's token and the institution's Jack Henry configuration.
        assertEquals(SessionManager.getDataStore().headerMap["Authorization"], sdk.getStringExtra(ZelleSdk.EXTRA_TOKEN))
        assertTrue(sdk.getStringExtra(ZelleSdk.EXTRA_TOKEN)!!.isNotEmpty())
        // The FI and partner ids are the values the SDK expects from the institution's
        // configuration.
        assertEquals("EXB01", sdk.getStringExtra(ZelleSdk.EXTRA_FI_ID))
        assertEquals("partner-1", sdk.getStringExtra(ZelleSdk.EXTRA_PARTNER_ID))

        // Back from the SDK and its item on the payments page, the next item.
        val zelle = screen<ZelleSdkActivity>(sdk, jackHenry)
        // Backing out of the SDK and then the Jack Henry screen returns to the same payments page,
        // whose other Zelle item is opened next.
        zelle.onBackPressed()
        AppStart.back(zelle, jackHenry)
        jackHenry.onBackPressed()
        AppStart.back(jackHenry, payments)
        val pridalia = open<PridaliaZelleActivity>(payments, "Zelle activity")
        // That item's screen hosts a BridgeFragment in its own container.
        await { pridalia.supportFragmentManager.findFragmentById(R.id.pridalia_zelle_fragment) is BridgeFragment }
    }

    @Test
    fun paymentsOpensAgainAfterBackOnTheHomePage() {
        val home = home()
        // This runs twice to show that each return to the home page resets the bottom bar's
        // selection.
        repeat(2) {
            val payments = landing(home, "Payments")
            payments.onBackPressed()
            AppStart.back(payments, home)
            // Back on the home page its own tab is selected, so Payments is a change again.
            val bottom = home.findViewById<BottomNavigationView>(R.id.bottom_nav_include)
            assertEquals("Accounts", bottom.menu.findItem(bottom.selectedItemId).title)
        }
        // A tap on it opens the home page again, which loads the accounts again.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_include).let { it.selectedItemId = it.selectedItemId }
        assertEquals(AccountDetailActivity::class.java.name, nextScreen(home).component!!.className)
        // The tap sets the refreshAccounts preference, so the reopened home page loads the
        // accounts again.
        assertTrue(PreferenceStore.getBoolean("refreshAccounts"))
    }

    @Test
    fun cryptoSignUpAndBuyChangeTheHoldingAndTheChecking() {
        // The crypto session is static: an earlier test's would skip the sign-up.
        TradeSessionState::class.java.getDeclaredField("userTradeConfigsModel").apply { isAccessible = true }.set(null, null)
        // With the crypto session reset, opening Crypto from More starts at the trade screen,
        // which sends the user on to registration.
        val trade = AppStart.openFromMore(home(), "Crypto") as CryptoTradeController
        val registration = screen<CryptoRegistrationController>(nextScreen(trade), trade)
        val register = registration.findViewById<View>(CryptoR.id.crypto_registration_button)
        await { register.isShown }
        register.performClick()
        // created is a var so that the await lambda can keep the dialog it finds.
        var created: RoundedCornerDialog? = null
        await {
            created = registration.supportFragmentManager.findFragmentByTag("RoundedCornerDialog") as RoundedCornerDialog?
            created?.dialog?.isShowing == true
        }
        (created!!.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the dialog's positive button, the server holds a holding for jdoe.
        assertTrue(server.section("crypto").getAsJsonObject("users").getAsJsonObject("jdoe").has("holding"))

        val before = available()
        val dashboard = screen<CryptoTradeController>(nextScreen(registration), registration)
        // The new holding starts at zero, shown with eight decimals.
        await { dashboard.findViewById<TextView>(CryptoR.id.crypto_balance_quantity).text.toString() == "0.00000000 BTC" }
        dashboard.findViewById<View>(CryptoR.id.crypto_dashboard_buy_button).performClick()
        val buy = screen<CryptoBuyController>(nextScreen(dashboard), dashboard)
        buy.findViewById<EditText>(CryptoR.id.buy_amount_input).setText("50")
        // Idling lets the entered amount be processed before continue is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        buy.findViewById<BrandedButton>(CryptoR.id.buy_continue_button).performClick()
        val confirm = screen<CryptoTradeConfirmController>(nextScreen(buy), buy)
        val quantity = confirm.findViewById<TextView>(CryptoR.id.quantity_text)
        await { quantity.text.isNotEmpty() }
        // $50 buying 0.001 BTC implies a price of 50 / 0.001 = 50,000 per BTC.
        assertEquals("0.00100000 BTC", quantity.text.toString())
        confirm.findViewById<View>(CryptoR.id.confirm_button).performClick()
        screen<CryptoTransactionDetailController>(nextScreen(confirm), confirm)
        val holding = server.section("crypto").getAsJsonObject("users").getAsJsonObject("jdoe").getAsJsonObject("holding")
        // The server's holding has grown by the bought quantity, starting from zero.
        assertEquals(0.001, holding["quantity"].asDouble, 1e-9)
        // $50 of bitcoin and the 1% fee.
        assertEquals(before - 50.5, available(), 0.001)
    }
}
