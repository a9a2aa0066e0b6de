/*
 * Runs the crypto buy screen. It builds the view, feeds the typed amount into a validating text
 * watcher, and passes the amount and the chosen checking account to the router to open a
 * transaction. Data comes from the state manager given to observeStateManager, whose live data
 * streams drive progress, errors, screen setup and the bound account. User actions come back
 * through the events and selection-listener callbacks. onCreate starts the interactor, which only
 * observeStateManager assigns, and the observers there use the view that onCreate creates, so each
 * step depends on the other's setup.
 */
package com.banking.nydig.flow.buy.controller

import android.os.Bundle
import com.banking.nydig.flow.balance.controller.CryptoBalanceFragmentController
import com.banking.nydig.flow.buy.statemanager.CryptoBuyStateManager
import com.banking.nydig.flow.buy.view.CryptoBuyView
import com.banking.nydig.flow.checkingaccountselector.CheckingAccountSelectorBottomSheetDialog
import com.banking.nydig.network.models.response.CheckingAccountsModel
import com.banking.nydig.network.models.response.CryptoTransactionSide
import com.banking.nydig.network.models.response.InitialTransactionRequested
import dagger.hilt.android.AndroidEntryPoint
import injection.FragmentInjector
import interactor.BuyInteractor
import javax.inject.Inject
import presenter.ControllerPresenter
import app.crypto.state.TradeSessionState
import app.util.AmountTextWatcher
import app.util.UiState
import app.util.formatAccountLabel

@AndroidEntryPoint
class CryptoBuyController : CryptoBuyEvents,
    CheckingAccountSelectorBottomSheetDialog.SelectionListener, Hilt_CryptoBuyController() {
    // Properties
    private lateinit var view: CryptoBuyView

    /**
     * Rebuilt on every setupView call, and its maximum amount follows the balance of the account
     * the state manager reports as updated.
     */
    private lateinit var amountTextWatcher: AmountTextWatcher

    /**
     * Set only when a non-null config with non-null checking accounts is emitted, and reading it
     * before then throws because it is lateinit.
     */
    private lateinit var checkingAccounts: List<CheckingAccountsModel>

    /**
     * Null until the user picks an account; confirm and the selector then fall back to the first
     * checking account.
     */
    private var selectedAccount: CheckingAccountsModel? = null

    private lateinit var cryptoBalanceFragment: CryptoBalanceFragmentController

    private lateinit var accountID: String

    /**
     * Holds the last value from the text watcher's amountValue stream and is sent as the
     * transaction amount, staying 0.0 until a value arrives.
     */
    private var amount: Double = 0.0

    @Inject
    lateinit var routerInterface: ControllerPresenter

    private lateinit var interactor: BuyInteractor

    private lateinit var stateManager: CryptoBuyStateManager

    /**
     * Keeps the choice for confirm and passes it to the state manager, whose updatedAccount
     * emission then rebinds the view and the maximum amount.
     */
    override fun onAccountSelected(account: CheckingAccountsModel) {
        selectedAccount = account
        stateManager.selectAccount(account)
    }

    /**
     * Reads the first checking account from the shared TradeSessionState config, not the emitted
     * one. If there is no account or no balance, it runs the flow error handling and returns 0.0,
     * so the amount cap becomes 0.0.
     */
    private fun getAvailableBalance(): Double =
        TradeSessionState.userTradeConfigsModel.checkingAccounts?.firstOrNull()?.availableBalance ?: run {
            resetBalance()
            0.0
        }

    fun observeStateManager(stateManager: CryptoBuyStateManager) {
        this.stateManager = stateManager

        // The previous interactor is kept when the state manager returns null.
        stateManager.interactor()?.let { interactor = it }

        stateManager.updatingState().observe(this) { isUpdating ->
            view.showProgress(isUpdating)
        }

        stateManager.errorState().observe(this) { hasError ->
            if (hasError) view.showError()
        }

        // Loading true goes into the flow error handling through resetBalance.
        stateManager.loadingState().observe(this) { isLoading ->
            if (isLoading) resetBalance()
        }

        stateManager.userTradeConfigs().observe(this) { userTradeConfigs ->
            userTradeConfigs?.apply {
                // Inside apply, checkingAccounts on the next line is the config's property, and
                // setupView runs before the controller's list is updated from it.
                setupView()
                checkingAccounts?.let { this@CryptoBuyController.checkingAccounts = it }
            }
        }

        stateManager.updatedAccount().observe(this) { updatedAccount ->
            updatedAccount?.let {
                // Caps typed amounts at the balance of the newly selected account.
                amountTextWatcher.updateMaxAmount(it.availableBalance)
                view.bindAccount(it)
            }
        }
    }

    /**
     * Replaces whatever is in the balance container with a new balance fragment and passes the
     * account id under the same ACCOUNT_ID key read from the intent.
     */
    private fun showBalanceFragment(accountId: String) {
        val args = Bundle()

        cryptoBalanceFragment = CryptoBalanceFragmentController()

        args.putString("ACCOUNT_ID", accountId)

        cryptoBalanceFragment.arguments = args

        supportFragmentManager.beginTransaction()
            .replace(view.balanceContainer().id, cryptoBalanceFragment)
            .commit()
    }

    override fun onChangeAccountClicked() {
        showAccountSelector()
    }

    /**
     * Runs on every non-null config emission; the toolbar title falls back to an empty string.
     */
    fun setupView() =
        view.run {
            setToolbarTitle(TradeSessionState.tradeWidgetConfigsModel.buyBitcoinPanelHeadingText ?: "")

            amountTextWatcher =
                AmountTextWatcher(
                    tradeSide = CryptoTransactionSide.BUY,
                    editText = amountInput(),
                    minAmount = 0.0,
                    maxAmount = getAvailableBalance(),
                ).apply {
                    amountInput().addTextChangedListener(this)

                    // Continue is enabled only in the Closed state, while Idle, Pending, Active
                    // and Failed each show their own message and keep it disabled.
                    validationState().observe(this@CryptoBuyController) { uiState ->
                        when (uiState) {
                            is UiState.Idle -> {
                                clearAmountMessages()
                                showIdleMessage()
                                setContinueEnabled(enable = false)
                            }

                            is UiState.Pending -> {
                                clearAmountMessages()
                                showPendingMessage()
                                setContinueEnabled(enable = false)
                            }

                            is UiState.Active -> {
                                clearAmountMessages()
                                showActiveMessage()
                                setContinueEnabled(enable = false)
                            }

                            is UiState.Failed -> {
                                clearAmountMessages()
                                showFailedMessage()
                                setContinueEnabled(enable = false)
                            }

                            is UiState.Closed -> {
                                clearAmountMessages()
                                setContinueEnabled(enable = true)
                            }
                        }
                    }

                    amountValue().observe(this@CryptoBuyController) { value ->
                        amount = value
                    }
                }

            // accountID comes from the intent and is empty when the extra is missing.
            showBalanceFragment(accountID)
        }

    override fun onConfirmClicked() {
        // first() throws NoSuchElementException on an empty list; the fallback is stored, so later
        // calls reuse it.
        selectedAccount = selectedAccount ?: checkingAccounts.first()

        // Missing account fields become empty strings or 0.0 in the request.
        routerInterface.openTransaction(
            this,
            InitialTransactionRequested(
                amount = amount,
                destinationAccount =
                    formatAccountLabel(
                        accountName = selectedAccount?.accountName ?: "",
                        accountNumber = selectedAccount?.accountNumber ?: "",
                    ),
                sourceAccountId = selectedAccount?.accountId ?: "",
                availableBalance = selectedAccount?.availableBalance ?: .0,
                tradeSide = CryptoTransactionSide.BUY,
            ),
        )
    }

    private fun showAccountSelector() {
        selectedAccount = selectedAccount ?: checkingAccounts.first()

        CheckingAccountSelectorBottomSheetDialog
            .newInstance(
                checkingAccounts = checkingAccounts,
                selectedAccount = selectedAccount,
                selectionListener = this,
            )
            .show(supportFragmentManager, "CHECKING_ACCOUNT_SELECTOR_DIALOG_TAG")
    }

    /**
     * Delegates to the base class handleFlowError and is reached when no balance is available or
     * loading starts.
     */
    private fun resetBalance() {
        super.handleFlowError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FragmentInjector.inject(this)

        view = CryptoBuyView(
            flowController = this,
            events = this,
            callbacks = this,
            inflater = layoutInflater,
        )

        // Becomes an empty string when the extra is absent.
        accountID = intent.getStringExtra("ACCOUNT_ID") ?: ""

        setFlowContent(view.root(), shouldShow = true)

        setupToolbar(view.toolbar())

        // interactor is lateinit and only observeStateManager sets it, so that call must come
        // before this line.
        interactor.start() // Start interactor flow
    }
}
