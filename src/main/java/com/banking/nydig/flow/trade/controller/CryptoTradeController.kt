package com.banking.nydig.flow.trade.controller

import android.content.Intent
import android.os.Bundle
import app.crypto.state.TradeSessionState
import com.banking.nydig.R
import com.banking.nydig.flow.registration.controller.CryptoRegistrationController
import com.banking.nydig.flow.transactions.controller.CryptoTransactionsFragmentController
import com.banking.nydig.flow.welrelia.controller.CryptoWelreLiaFragmentController
import dagger.hilt.android.AndroidEntryPoint
import databinding.ToolbarLayoutBinding
import presenter.ControllerPresenter
import javax.inject.Inject

/**
 * The crypto trade screen, opened from the app's navigation (and by the registration once the
 * crypto user exists): it hosts the trade dashboard (CryptoWelreLiaFragmentController) under the
 * flow's toolbar with the user's trades (CryptoTransactionsFragmentController) below it, and its
 * loading indicator serves the fragments it hosts.
 */
@AndroidEntryPoint
class CryptoTradeController : Hilt_CryptoTradeController() {

    @Inject
    lateinit var presenter: ControllerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the session's crypto user and trade settings, the registration loads them first
        // and opens this screen again (ControllerPresenter.navigate).
        if (!TradeSessionState.hasUserTradeConfigs()) {
            startActivity(Intent(this, CryptoRegistrationController::class.java))
            finish()
            return
        }
        val content = layoutInflater.inflate(R.layout.crypto_trade, null, false)
        setContentLayout(content)
        setToolbar(ToolbarLayoutBinding.bind(content.findViewById(R.id.toolbar_layout)))
        setToolbarTitle(getString(R.string.crypto_trade_title))
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
                .replace(R.id.crypto_trade_dashboard_container, CryptoWelreLiaFragmentController())
            // The user's trades are listed under the dashboard once the trade widget's texts are loaded.
            if (TradeSessionState.hasTradeWidgetConfigs()) {
                transaction.replace(R.id.crypto_trade_transactions_container, CryptoTransactionsFragmentController())
            }
            transaction.commit()
        }
    }
}
