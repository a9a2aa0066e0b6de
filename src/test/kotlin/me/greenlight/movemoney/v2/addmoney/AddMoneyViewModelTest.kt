/*
 * Drives the add-money view model through its amount checks and its choice of funding type. It
 * uses a proxied MoveMoneyApi that records each submitted add, and a PlaidApi that serves no
 * calls. Work runs on the Robolectric main looper, so each action is followed by idle before state
 * is read as Data.
 */
package me.greenlight.movemoney.v2.addmoney

import android.os.Looper
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.greenlight.common.utils.GLLog
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.data.MoveMoneyApi
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v2.data.AccountDTO
import me.greenlight.movemoney.v2.data.Destination
import me.greenlight.movemoney.v2.data.FulfillmentResponse
import me.greenlight.movemoney.v2.data.FundsType
import me.greenlight.movemoney.v2.data.InstantFunds
import me.greenlight.movemoney.v2.data.InstantFundsResponse
import me.greenlight.movemoney.v2.data.Section
import me.greenlight.movemoney.v2.data.Source
import me.greenlight.platform.core.data.plaid.PlaidApi
import me.greenlight.platform.featuretoggle.BaseFeatureToggleProvider
import me.greenlight.platform.foundation.Analytics
import me.greenlight.platform.foundation.log.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C6: add money from a linked card to the parent account, with its amount and funding-type rules. */
@RunWith(RobolectricTestRunner::class)
class AddMoneyViewModelTest {

    /**
     * Builds a USD amount from a whole number; every limit below uses it.
     */
    private fun usd(value: Int) = AmountDTO("USD", BigDecimal(value))

    /**
     * The card sets the limits that the amounts below are checked against: a minimum of 10, an
     * instant limit of 100 and a good-funds limit of 500.
     */
    private val card = AccountDTO.CardAccount(
        id = "card", name = "Debit card", type = "CARD_ACCOUNT", image = ImageDTO.Icon("card"), shortTitle = "Card",
        isEligible = true, isSelectable = true, subtitle = "1234", status = "ACTIVE",
        instantFundsLimit = usd(100), goodFundsLimit = usd(500), cardAccountNetwork = "VISA",
        minimumLoadLimit = usd(10), minLoadLimitErrorMessage = "Add at least $10",
    )

    private val parent = AccountDTO.PrepaidParentAccount(
        id = "parent", name = "Parent wallet", type = "PREPAID_PARENT_ACCOUNT", image = ImageDTO.Icon("wallet"),
        shortTitle = "Parent", eligibleBalance = usd(0), formattedEligibleBalance = "$0.00",
    )

    /**
     * Preselects card as the source and parent as the destination; the first test checks that
     * state picks both up.
     */
    private val detail = AddMoneyDTO.Detail(
        pageTitle = "Add money", selectedSourceAccountId = "card", selectedDestinationAccountId = "parent",
        ctaText = "Add", keypadPageTitle = "Amount", keypadCtaText = "Done",
        disclaimerTextInstantLoad = "Arrives now", disclaimerTextGoodFundsLoad = "Arrives in 3 days",
        destinationSelectionCtaText = "To", plaidReverification = AddMoneyDTO.PlaidVerification("Verify", "Verify it", "Verify", "Later"),
        keypadAllowedAmount = BigDecimal(1000), unselectedBalanceText = "Select", userHasVerifiedOrAuthReqFundingSource = true,
        source = Source(listOf(Section(title = "Cards", accounts = listOf(card)))),
        destination = Destination(listOf(Section(title = "Wallet", accounts = listOf(parent)))),
        selectAccountPageTitle = "From",
    )

    /**
     * Holds every SubmitRequest passed to addMoney; single() in the tests fails unless exactly one
     * add was sent.
     */
    private val submitted = mutableListOf<AddMoneyDTO.SubmitRequest>()

    /** A MoveMoneyApi that serves the add-money screen, an empty instant-funds list and completes each add. */
    private val api: MoveMoneyApi =
        Proxy.newProxyInstance(MoveMoneyApi::class.java.classLoader, arrayOf(MoveMoneyApi::class.java)) { _, method, args ->
            when (method.name) {
                "fetchAddMoneyInfo" -> detail
                "getInstantFunds" -> InstantFundsResponse.Success(InstantFunds("Instant", "Add a card", "Add card", "Continue", items = emptyList()))
                "addMoney" -> FulfillmentResponse.Completed("Money added").also { submitted += args[0] as AddMoneyDTO.SubmitRequest }
                else -> error("not served: ${method.name}")
            }
        } as MoveMoneyApi

    /**
     * Every PlaidApi method throws with its own name, so none is served.
     */
    private val plaidApi = Proxy.newProxyInstance(PlaidApi::class.java.classLoader, arrayOf(PlaidApi::class.java)) { _, method, _ ->
        error("not served: ${method.name}")
    } as PlaidApi

    /**
     * Main.immediate runs on the Robolectric main looper; stop cancels the scope so the collector
     * ends with the test.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private lateinit var viewModel: AddMoneyViewModel

    @Before
    fun start() {
        GLLog.initialize(object : Logger {
            override fun log(log: me.greenlight.platform.foundation.log.Log) = Unit
        })
        val analytics = object : Analytics {
            override fun logEvent(event: String, parameters: Map<String, Any?>) = Unit
        }
        viewModel = AddMoneyViewModel(
            AddMoneyRepository(api, plaidApi, Dispatchers.Unconfined), analytics, BaseFeatureToggleProvider(emptyList()),
        )
        // Keeps a subscriber on state for the whole test; the values it gets are dropped, and the
        // tests read state.value instead.
        scope.launch { viewModel.state.collect {} }
        // Runs the main-looper tasks queued by construction and collection, so the first load is
        // done before the first test step.
        idle()
    }

    @After
    fun stop() = scope.cancel()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The cast throws if state is not Data, which fails the test at that point.
     */
    private fun data() = viewModel.state.value as AddMoneyViewModel.State.Data

    @Test
    fun amountBelowMinimumBlocksAndAnInstantAmountIsAddedAsInstantFunds() {
        assertEquals("card", data().selectedSourceAccount?.id)
        assertEquals("parent", data().selectedDestinationAccount?.id)

        // 5 is below the card's minimum of 10, so the CTA is expected to be disabled and the
        // card's minimum-load message shown.
        viewModel.onCustomAmountEntered(BigDecimal(5))
        idle()
        assertFalse(data().ctaButtonEnabled)
        assertEquals(listOf("Add at least $10"), data().overallErrorMessages.map { it.message })

        // Fifty is expected to fall between the minimum of 10 and the instant limit of 100, so the
        // CTA turns on with the instant disclaimer.
        viewModel.onAmountSelected(SelectableAmount.Fifty)
        idle()
        assertTrue(data().ctaButtonEnabled)
        assertEquals("Arrives now", data().displayedDisclaimerText)

        viewModel.onAddCtaClicked()
        idle()
        // single() also shows that the click sent only one add.
        assertEquals(FundsType.INSTANT_FUNDS, submitted.single().fundsType)
        assertEquals("parent", submitted.single().destination.id)
        val result = (data().uiEvent as AddMoneyViewModel.Event.FinishCompleted).result as MoveMoneyResult.Success
        assertEquals("Money added", result.message)
    }

    @Test
    fun amountAboveInstantLimitOffersInstantFundsAndContinuingSendsGoodFunds() {
        // 300 is above the instant limit of 100 but below the good-funds limit of 500, so the
        // good-funds disclaimer is expected.
        viewModel.onCustomAmountEntered(BigDecimal(300))
        idle()
        assertEquals("Arrives in 3 days", data().displayedDisclaimerText)

        // Above the instant limit, the click is expected to open the add-debit-card sheet instead
        // of sending anything.
        viewModel.onAddCtaClicked()
        idle()
        assertTrue(submitted.isEmpty())
        assertTrue(data().bottomSheetInfo is AddMoneyViewModel.BottomSheetInfo.AddDebitCard)

        // Going on without instant funds sends the add once, as good funds.
        viewModel.onContinueWithoutInstantFunds()
        idle()
        assertEquals(FundsType.GOOD_FUNDS, submitted.single().fundsType)
    }
}
