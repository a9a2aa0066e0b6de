/*
 * Shows the trade dashboard inside its host activity, adds the balance fragment into it and opens
 * the buy or sell activity from its two buttons. Hilt's component is taken from the host activity,
 * so the host must implement GeneratedComponentManagerHolder. In onCreate, WelreLiaStateSetup
 * prepares the state manager. It must be handed in through setStateManager before onViewCreated
 * observes its loading flag to drive the progress bar.
 */
package com.banking.nydig.flow.welrelia.controller

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.crypto.state.TradeSessionState
import com.banking.nydig.R
import com.banking.nydig.flow.balance.controller.CryptoBalanceFragmentController
import com.banking.nydig.flow.buy.controller.CryptoBuyController
import com.banking.nydig.flow.sell.controller.CryptoSellController
import com.banking.nydig.flow.tradedashboard.statemanager.CryptoTradeDashboardStateManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import presenter.ControllerPresenter
import welrelia.setup.WelreLiaStateSetup
import javax.inject.Inject

/**
 * The crypto trade dashboard, shown by the trade screen (CryptoTradeController): the user's
 * bitcoin balance and the buttons that open the buy and sell steps for the session's first
 * checking account. Its state manager (the value history and loading state) is set up by
 * WelreLiaStateSetup; its component is the host screen's.
 */
@AndroidEntryPoint
class CryptoWelreLiaFragmentController : HiltWelreLiaFragmentController(), GeneratedComponentManagerHolder {

    @Inject
    lateinit var presenter: ControllerPresenter

    private lateinit var stateManager: CryptoTradeDashboardStateManager

    /**
     * Held only while the view exists and cleared in onDestroyView.
     */
    private var progress: ProgressBar? = null

    override fun componentManager(): GeneratedComponentManager<*> = this

    /**
     * Casts the activity, so a host that does not implement GeneratedComponentManagerHolder throws
     * ClassCastException.
     */
    override fun generatedComponent(): Any =
        (requireActivity() as GeneratedComponentManagerHolder).generatedComponent()

    /**
     * stateManager is lateinit, so reading it before this call throws
     * UninitializedPropertyAccessException.
     */
    fun setStateManager(stateManager: CryptoTradeDashboardStateManager) {
        this.stateManager = stateManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view is built, ahead of onViewCreated, which reads stateManager.
        WelreLiaStateSetup.setUpStateManager(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.crypto_dashboard, container, false)
        progress = view.findViewById(R.id.crypto_dashboard_progress)
        view.findViewById<View>(R.id.crypto_dashboard_buy_button).setOnClickListener {
            openTrade(CryptoBuyController::class.java)
        }
        view.findViewById<View>(R.id.crypto_dashboard_sell_button).setOnClickListener {
            openTrade(CryptoSellController::class.java)
        }
        rootView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment manager restores the balance fragment itself, so the
        // fragment is added only on first creation.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.crypto_dashboard_balance_container, CryptoBalanceFragmentController())
                .commit()
        }
        // Observed with viewLifecycleOwner so that updates stop when the view is destroyed while
        // the fragment lives on.
        stateManager.loading.observe(viewLifecycleOwner) { loading ->
            progress?.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progress = null
    }

    /** Opens the buy or sell step for the first checking account of the session's trade configs. */
    private fun openTrade(step: Class<*>) {
        val accountId = if (TradeSessionState.hasUserTradeConfigs()) {
            TradeSessionState.userTradeConfigsModel.checkingAccounts?.firstOrNull()?.accountId
        } else {
            null
        }
        // Without trade configs or any checking account, the extra is an empty string rather than
        // null.
        startActivity(Intent(requireContext(), step).putExtra("ACCOUNT_ID", accountId ?: ""))
    }
}
