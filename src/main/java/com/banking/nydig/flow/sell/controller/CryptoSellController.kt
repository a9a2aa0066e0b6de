/*
 * Runs the crypto sell screen. onCreate builds CryptoSellView, installs the toolbar and content,
 * and asks the interactor to load checking accounts. setStateManager attaches LiveData observers.
 * Each non-null trade config runs setupView, which installs an amount watcher that enables or
 * disables the sell button and caches the typed amount, then shows the balance fragment. Sell and
 * account actions arrive through SellFlowListener, and picks from the bottom sheet arrive through
 * SelectionListener. Every order is sent as an InitialTransactionRequested to the injected router.
 */
package com.banking.nydig.flow.sell.controller

import app.accounts.CheckingAccountsFragment
import android.os.Bundle
import com.banking.bankinglibrary.branding.BrandingStyle
import com.banking.core.ui.dialogs.IconDrawableType
import com.banking.core.ui.dialogs.RoundedCornerDialogs
import com.banking.nydig.R
import com.banking.nydig.flow.balance.controller.CryptoBalanceFragmentController
import com.banking.nydig.flow.checkingaccountselector.CheckingAccountSelectorBottomSheetDialog
import com.banking.nydig.flow.sell.statemanager.CryptoSellStateManager
import com.banking.nydig.flow.sell.view.CryptoSellView
import com.banking.nydig.network.models.response.CheckingAccountsModel
import com.banking.nydig.network.models.response.CryptoTransactionSide
import com.banking.nydig.network.models.response.InitialTransactionRequested
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import presenter.ControllerPresenter
import app.sell.CryptoSellSetup
import app.crypto.state.TradeSessionState
import app.util.AmountTextWatcher
import app.util.CurrencyFormatter
import app.util.UiState
import app.util.formatAccountLabel

@AndroidEntryPoint
class CryptoSellController : Hilt_CryptoSellController(), CheckingAccountSelectorBottomSheetDialog.SelectionListener,
    SellFlowListener {
    /**
     * Created in onCreate, so every view call below needs onCreate to have run first.
     */
    private lateinit var sellView: CryptoSellView
    private lateinit var amountTextWatcher: AmountTextWatcher
    /**
     * Assigned only when userTradeConfigs emits a config whose checkingAccounts list is non-null.
     * The selector and both sell paths read it.
     */
    private lateinit var checkingAccounts: List<CheckingAccountsModel>
    /**
     * Stays null until the user picks an account or a sell or selector call falls back to the
     * first checking account. With an empty list it stays null, and requests get empty strings and
     * 0.0.
     */
    private var selectedAccount: CheckingAccountsModel? = null
    private lateinit var cryptoBalanceFragment: CryptoBalanceFragmentController
    /**
     * Comes from the intent extra, or an empty string when absent, and is handed to the balance
     * fragment.
     */
    private lateinit var accountId: String
    /**
     * The last value emitted by the watcher's amountValue, and 0.0 before any input. Only the
     * sell-all path reads it.
     */
    private var amount: Double = 0.0

    @Inject
    lateinit var routerInterface: ControllerPresenter
    /**
     * Assigned only in setStateManager, and only when the state manager's interactor is non-null.
     * onCreate reads it right after CryptoSellSetup.attach, so it must be set by then.
     */
    private lateinit var interactor: CheckingAccountsFragment

    private lateinit var stateManager: CryptoSellStateManager

    fun showAccountSelector() {
        if (selectedAccount == null) {
            selectedAccount = checkingAccounts.firstOrNull()
        }

        // Passing this as the listener routes the user's choice back to onAccountSelected.
        CheckingAccountSelectorBottomSheetDialog.newInstance(checkingAccounts, selectedAccount, this)
            .show(supportFragmentManager, "CHECKING_ACCOUNT_SELECTOR_DIALOG_TAG")
    }

    fun showBalanceFragment(accountId: String) {
        val bundle = Bundle()
        cryptoBalanceFragment = CryptoBalanceFragmentController()
        bundle.putString("ACCOUNT_ID", accountId)
        cryptoBalanceFragment.arguments = bundle
        // Uses replace rather than add, so a repeat call swaps out the previous balance fragment
        // instead of stacking another.
        this.supportFragmentManager.beginTransaction()
            .replace(sellView.contentContainer.id, cryptoBalanceFragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the view is built and before interactor is read below.
        CryptoSellSetup.attachStateManager(this)

        sellView = CryptoSellView(
            this,
            this,
            this,
            layoutInflater
        )

        accountId = intent.getStringExtra("ACCOUNT_ID") ?: ""

        setupToolbar(
            toolbar = sellView.toolbar,
            bottomNavEnable = true
        )

        setContentLayout(sellView.contentView)

        interactor.loadCheckingAccounts()
    }

    /**
     * Returns the quantity of the first crypto account. Gives 0.0 when the accounts list is null
     * or empty, or when the quantity is null.
     */
    fun getAccountBalance(): Double {
        return TradeSessionState.cryptoUser.accounts?.firstOrNull()?.quantity ?: 0.0
    }

    /**
     * Runs every time userTradeConfigs emits a non-null config.
     */
    fun setupView() {
        setToolbarTitle(TradeSessionState.tradeWidgetConfigsModel.sellBitcoinPanelHeadingText.orEmpty())

        amountTextWatcher =
            AmountTextWatcher(CryptoTransactionSide.SELL, sellView.amountInput, 0.0)

        sellView.amountInput.addTextChangedListener(amountTextWatcher)

        // Idle and Failed disable selling and Closed enables it, while Active and Pending leave
        // the view unchanged. Only Idle also hides the spinner.
        amountTextWatcher.state.observe(this) { state ->
            when (state) {
                is UiState.Idle -> {
                    sellView.hideMessages()
                    sellView.hideSpinner()
                    sellView.setSellEnabled(false)
                }
                is UiState.Active -> {}
                is UiState.Closed -> {
                    sellView.hideMessages()
                    sellView.setSellEnabled(true)
                }
                is UiState.Failed -> {
                    sellView.hideMessages()
                    sellView.setSellEnabled(false)
                }
                is UiState.Pending -> {}
            }
        }

        amountTextWatcher.amountValue.observe(this) { x ->
            amount = x
        }

        amountTextWatcher.start()

        // A zero balance hides the balance section, and any other value leaves its visibility as
        // it was.
        if (getAccountBalance() == 0.0) {
            sellView.setBalanceVisible(false)
        }
        showBalanceFragment(accountId)
    }

    /**
     * Keeps the previously assigned interactor when the state manager's interactor is null. All
     * observers are bound to this activity's lifecycle.
     */
    fun setStateManager(stateManager: CryptoSellStateManager) {
        this.stateManager = stateManager
        stateManager.interactor?.let {
            interactor = it
        }

        stateManager.loading.observe(this) { isLoading ->
            sellView.setLoading(isLoading)
        }

        stateManager.error.observe(this) { isError ->
            if (isError) sellView.showError()
        }

        stateManager.reloadRequested.observe(this) { shouldReload ->
            if (shouldReload) reloadData()
        }

        // Null configs are ignored, so setupView and the account list wait for a real config.
        stateManager.userTradeConfigs.observe(this) { config ->
            config?.let {
                setupView()

                it.checkingAccounts?.let { listOfCheckingAccounts ->
                    checkingAccounts = listOfCheckingAccounts
                }
            }
        }

        // Only a non-null account is shown, so a null emission keeps the previous display.
        stateManager.selectedAccount.observe(this) {
            it?.let { account ->
                sellView.showSelectedAccount(account)
            }
        }
    }

    /**
     * Reloads the current screen.
     */
    fun reloadData() {
        reloadScreen()
    }

    /**
     * Submits an initial sell request using the crypto account's quantity and the selected
     * checking account (the first one if none was selected).
     */
    override fun submitInitialSell() {
        if (selectedAccount == null) {
            selectedAccount = checkingAccounts.firstOrNull()
        }
        // Sends the crypto account balance and no amount field, unlike the non-alert branch of
        // onSellAllRequested.
        getRouter().openTransaction(
            this,
            InitialTransactionRequested(
                accountBalance = getAccountBalance(),
                accountLabel = formatAccountLabel(selectedAccount?.accountName.orEmpty(), selectedAccount?.accountNumber.orEmpty()),
                accountId = selectedAccount?.accountId.orEmpty(),
                availableBalance = selectedAccount?.availableBalance ?: 0.0,
                cryptoSide = CryptoTransactionSide.SELL
            )
        )
    }

    /**
     * Re-submits the initial sell after the base handling, whatever the requestCode.
     */
    override fun onRetry(requestCode: Int) {
        super.onRetry(requestCode)
        submitInitialSell()
    }

    /**
     * Opens the checking account selector.
     */
    override fun onSelectAccountClicked() {
        showAccountSelector()
    }

    /**
     * Ignores value and always resets the input text to "0.00".
     */
    override fun onAmountReset(value: Int) {
        sellView.amountInput.setText("0.00")
    }

    fun showSellAllAlert(
        title: String, body: String, buttonText: String,
        secondButtonText: String
    ) {

        // Shown with this as the controller. No button handling is attached here.
        val dialogData = RoundedCornerDialogs.RoundedCornerDialogBuilder.create(
            controller = this,
            iconDrawableType = IconDrawableType.INFO_ICON,
            title = title,
            message = body,
            buttonText = buttonText,
            secondButtonText = secondButtonText,
            brandingStyle = BrandingStyle.defaultStyle
        )

        dialogData.show(
            supportFragmentManager, "RoundedCornerDialog"
        )
    }

    /**
     * This function is called when sell all is requested. If the amount to be sold is above the
     * cut off threshold then a confirmation dialog is shown otherwise the order is submitted
     * against the selected account
     */
    override fun onSellAllRequested() {
        // Compares the typed amount with the first crypto account's balance, or 0.0, and the
        // configured cut-off percentage. When the cut-off is not configured, -100.0 is passed
        // instead.
        if (CurrencyFormatter.isAboveThreshold(amount,
                TradeSessionState.cryptoUser.accounts?.firstOrNull()?.balance ?: 0.0,
                TradeSessionState.tradeWidgetConfigsModel.sellAllCutOffPercentage?.toDouble() ?: -100.0
            )) {
            // Each text prefers the trade widget config and falls back to a string resource.
            showSellAllAlert(
                TradeSessionState.tradeWidgetConfigsModel.sellAllCutOffAlertHeadingText
                    ?: getString(R.string.crypto_sell_all_title),
                TradeSessionState.tradeWidgetConfigsModel.sellAllCutOffAlertBodyText
                    ?: getString(R.string.sell_all_cut_off_body),
                TradeSessionState.tradeWidgetConfigsModel.sellAllButtonText
                    ?: getString(R.string.crypto_sell_all),
                getString(R.string.Btn_cancelDeposit)
            )
        } else {
            if (selectedAccount == null) {
                selectedAccount = checkingAccounts.firstOrNull()
            }
            // This path sends the typed amount and no account balance.
            getRouter().openTransaction(
                this,
                InitialTransactionRequested(
                    amount = amount,
                    accountLabel = formatAccountLabel(selectedAccount?.accountName.orEmpty(), selectedAccount?.accountNumber.orEmpty()),
                    accountId = selectedAccount?.accountId.orEmpty(),
                    availableBalance = selectedAccount?.availableBalance ?: 0.0,
                    cryptoSide = CryptoTransactionSide.SELL
                )
            )
        }
    }

    /**
     * This function is called by [CheckingAccountSelectorBottomSheetDialog] when user selects an
     * account from the list of checking accounts.
     */
    override fun onAccountSelected(account: CheckingAccountsModel) {
        // Kept locally for building requests and also forwarded to the state manager.
        selectedAccount = account
        stateManager.selectAccount(account)
    }

    fun getRouter(): ControllerPresenter {
        return routerInterface
    }
}
