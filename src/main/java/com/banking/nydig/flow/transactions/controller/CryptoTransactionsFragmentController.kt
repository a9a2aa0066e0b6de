/*
 * Shows the crypto transaction list in a fragment whose RecyclerView joins a transactions adapter
 * with a disclaimer-link adapter. The list, the empty state and the host's loading indicator
 * follow LiveData from the state manager. stateManager must be set before onViewCreated and
 * interactor before onResume, because reading an unset lateinit throws. onResume asks the
 * interactor to fetch, and tapping a row passes its id and a voided-link flag to the interactor to
 * open the detail screen.
 */
package com.banking.nydig.flow.transactions.controller

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ConcatAdapter
import com.banking.bankinglibrary.branding.BrandingStyle
import com.banking.bankinglibrary.controller.BaseFragment2
import com.banking.core.ui.dialogs.RoundedCornerDialog
import com.banking.nydig.R
import com.banking.nydig.flow.trade.controller.CryptoTradeController
import com.banking.nydig.network.models.RoundedCornerDialogContents
import com.banking.nydig.network.models.response.CryptoTransactionSummaryModel
import com.banking.nydig.network.models.response.CryptoTransactionsResponseModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.CryptoTransactionsBinding
import dialog.DialogEventListener
import app.hyperlink.HyperlinkAdapter
import injection.ControllerInjector
import presenter.ControllerPresenter
import app.crypto.state.TradeSessionState
import timber.log.Timber
import transactionsadapter.CryptoTransactionsAdapter
import transactionsinteractor.CryptoTransactionsInteractor
import transactionsstate.CryptoTransactionsStateManager
import links.TradeConfirmListener
import javax.inject.Inject

@AndroidEntryPoint
class CryptoTransactionsFragmentController : BaseFragment2() {

    /**
     * Non-null only between onCreateView and onDestroyView, so view code goes through binding?.
     * and does nothing once the view is gone.
     */
    private var binding: CryptoTransactionsBinding? = null
    private lateinit var transactionsAdapter: CryptoTransactionsAdapter

    @Inject
    lateinit var router: ControllerPresenter

    internal var concatAdapter: ConcatAdapter? = null

    private lateinit var interactor: CryptoTransactionsInteractor
    private lateinit var stateManager: CryptoTransactionsStateManager

    /**
     * Each row gets its own click listener that captures that row's model, so a row with a null
     * model does nothing when tapped.
     */
    private val adapterListener: CryptoTransactionsAdapter.AdapterListener =
        object : CryptoTransactionsAdapter.AdapterListener {
            override fun createClickListener(model: CryptoTransactionSummaryModel?): View.OnClickListener {
                return View.OnClickListener { onItemClick(model, this@CryptoTransactionsFragmentController, it) }
            }
        }

    private fun onItemClick(
        transactionSummary: CryptoTransactionSummaryModel?,
        controller: CryptoTransactionsFragmentController,
        v: View,
    ) {
        // The adapter's currentList, the list last submitted, is passed to
        // hasAssociatedVoidedTransaction to work out the flag sent with the id.
        transactionSummary?.let {
            val interactor = controller.interactor
            val context: Context = controller.requireContext()
            val id = transactionSummary.id
            val adapter: CryptoTransactionsAdapter = controller.transactionsAdapter
            val transactions = adapter.currentList
            val hasVoidedTransaction = it.hasAssociatedVoidedTransaction(transactions)
            interactor.openTransactionDetail(context, id, hasVoidedTransaction)
        }
    }

    fun setInteractor(intr: CryptoTransactionsInteractor) {
        interactor = intr
    }

    fun setStateManager(stMgr: CryptoTransactionsStateManager) {
        stateManager = stMgr
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ControllerInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The inflated root is stored in both rootView and binding, and the cast below throws if
        // the layout's root is not a LinearLayout.
        CryptoTransactionsBinding.inflate(inflater).also {
            rootView = it.root
            this.binding = it
        }
        return rootView as LinearLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume shows the loading indicator and reloads the list each time the
        // fragment comes back to the foreground.
        loadTransactions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        transactionsAdapter = CryptoTransactionsAdapter(adapterListener)

        val tradeWidgetConfigsModel = TradeSessionState.tradeWidgetConfigsModel
        // A missing disclaimer becomes an empty string and the filter drops it, so a null
        // fiDisclaimer leaves a one-item list for the link adapter.
        val balanceDisclaimerText = tradeWidgetConfigsModel.balanceDisclaimer ?: ""
        val fiDisclaimerText = tradeWidgetConfigsModel.fiDisclaimer ?: ""
        val disclaimerList = listOf(
            balanceDisclaimerText,
            fiDisclaimerText,
        ).filter { disclaimer ->
            disclaimer.isNotEmpty()
        }

        // The host activity must implement TradeConfirmListener, or this cast throws
        // ClassCastException.
        val textViewListener = requireActivity() as TradeConfirmListener
        // ConcatAdapter shows the transaction rows first and the disclaimer rows after them in the
        // same list.
        concatAdapter = ConcatAdapter(transactionsAdapter, HyperlinkAdapter(disclaimerList, textViewListener))

        binding?.apply {
            transactionsList.adapter = concatAdapter
            emptyStateTitle.text = tradeWidgetConfigsModel.transactionsEmptyStateTitle ?: ""
            balanceDisclaimer.text = balanceDisclaimerText
            fiDisclaimer.text = fiDisclaimerText
        }

        startObservers()
    }

    private fun loadTransactions() {
        setLoadingVisible(true)
        interactor.fetchTransactions()
    }

    /**
     * Only the show path hides the empty state. On hide, handleResponse decides which view is
     * visible. Both activity calls are skipped when the host is not a CryptoTradeController.
     */
    private fun setLoadingVisible(show: Boolean) {
        if (show) {
            binding?.emptyState?.visibility = View.GONE
            (activity as? CryptoTradeController)?.showLoading()
        } else {
            (activity as? CryptoTradeController)?.hideLoading()
        }
    }

    private fun startObservers() {
        // Observers bound to viewLifecycleOwner stop at onDestroyView and are added again when the
        // view is recreated.
        stateManager.loadingState.observe(viewLifecycleOwner) { setLoadingVisible(it) }
        stateManager.transactionsResponseState.observe(viewLifecycleOwner) { handleResponse(it) }
        stateManager.dialogContentsState.observe(viewLifecycleOwner) { showServerErrorDialog(it) }
    }

    private fun handleResponse(responseModel: CryptoTransactionsResponseModel?) {
        setLoadingVisible(false)
        // A null response, a null list and an empty list all count as no transactions and lead to
        // the empty state.
        val containsTransactions: Boolean = responseModel?.transactions?.isNotEmpty() ?: false

        if (containsTransactions) {
            showTransactions(responseModel?.transactions)
        } else {
            showEmptyState()
        }
    }

    private fun showTransactions(transactions: List<CryptoTransactionSummaryModel>?) {
        setLoadingVisible(false)
        binding?.apply {
            emptyState.visibility = View.GONE
            transactionsList.visibility = View.VISIBLE
        }
        transactionsAdapter.submitList(transactions)
    }

    private fun showEmptyState() {
        binding?.apply {
            emptyState.visibility = View.VISIBLE
            transactionsList.visibility = View.GONE
        }
    }

    private fun showServerErrorDialog(dialogContents: RoundedCornerDialogContents?) {
        // A null value shows no dialog, and each missing field falls back to a string resource or
        // the default branding style.
        dialogContents?.let { dialogModel ->
            val title = dialogModel.title ?: getString(R.string.nydig_server_error_title)
            val summary = dialogModel.summary ?: getString(R.string.nydig_server_error_summary)
            val primaryButtonLabel = dialogModel.buttonText ?: getString(R.string.nydig_dialog_ok)
            val style = dialogModel.style ?: BrandingStyle.defaultStyle
            // Parameters not passed here keep the dialog's defaults.
            RoundedCornerDialog.newInstance(
                23462,
                dialogListener,
                dialogModel.icon,
                title = title,
                summary = summary,
                primaryButtonText = primaryButtonLabel,
                style = style,
            ).show(childFragmentManager, "RoundedCornerDialog")
        }
    }

    private val dialogListener: DialogEventListener = DialogListener()

    /**
     * Both callbacks only log the click through Timber.
     */
    internal class DialogListener : DialogEventListener {
        override fun onPrimaryButtonClick(requestCode: Int) {
            Timber.d("Primary dialog button clicked")
        }

        override fun onCustomButtonClick(action: String) {
            Timber.d("Custom dialog button clicked, action = %s", action)
        }
    }
}
