/*
 * Shows the session's crypto holding through a BalanceControllerHolder that each fragment creates
 * for itself. When the view is created, the fragment gives the holder a WeakReference to itself as
 * its CryptoBalanceController and asks it to refresh. refreshBalance shows the progress bar, then
 * either hands the session's first account to the holder or tells it to show the error.
 * showCryptoUserAccount fills the quantity and value and leaves hiding the progress to the holder.
 * The view fields are nullable and cleared in onDestroyView, so a call that comes after the view
 * is gone changes nothing.
 */
package com.banking.nydig.flow.balance.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.crypto.state.TradeSessionState
import app.util.CurrencyFormatter
import com.banking.nydig.R
import crypto.balance.presenter.BalanceControllerHolder
import com.banking.nydig.network.models.response.trading.CryptoUserAccountResponseModel
import java.lang.ref.WeakReference

/**
 * The crypto balance shown on the trade screens: the holding (quantity and dollar value) of the
 * crypto user the session holds. The "ACCOUNT_ID" argument names the checking account of the
 * screen that shows it.
 */
class CryptoBalanceFragmentController : Fragment(), CryptoBalanceController {
    private val holder = BalanceControllerHolder()
    private var quantityText: TextView? = null
    private var valueText: TextView? = null
    private var progress: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.crypto_balance, container, false)
        quantityText = view.findViewById(R.id.crypto_balance_quantity)
        valueText = view.findViewById(R.id.crypto_balance_value)
        progress = view.findViewById(R.id.crypto_balance_progress)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The weak reference lets the holder point at this fragment without keeping it alive.
        holder.setController(WeakReference(this))
        holder.refresh()
    }

    override fun showCryptoUserAccount(cryptoUserAccountResponse: CryptoUserAccountResponseModel) {
        // The quantity is formatted with the bitcoin formatter; the balance is turned into a
        // string first for the currency formatter.
        quantityText?.text = CurrencyFormatter.formatBitcoin(cryptoUserAccountResponse.quantity)
        valueText?.text = CurrencyFormatter.formatCurrencyText(cryptoUserAccountResponse.balance.toString())
        holder.hideLoading()
    }

    /** Shows the first holding of the session's crypto user; without one, the error state. */
    override fun refreshBalance() {
        progress?.visibility = View.VISIBLE
        // runCatching turns any exception from reading the session's crypto user into null, so a
        // missing user, a null account list and an empty list all lead to the error state.
        val account = runCatching { TradeSessionState.cryptoUser.accounts?.firstOrNull() }.getOrNull()
        if (account != null) holder.onCryptoAccountResponse(account) else holder.showError()
    }

    override fun hideLoadingState() {
        progress?.visibility = View.GONE
    }

    override fun showErrorState() {
        progress?.visibility = View.GONE
        // The error replaces the quantity with the unavailable text and clears the value, so no
        // stale amount stays on screen.
        quantityText?.text = getString(R.string.crypto_balance_unavailable)
        valueText?.text = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without these resets, a late callback from the holder would write into views of a
        // destroyed layout; with them, the safe calls skip it.
        quantityText = null
        valueText = null
        progress = null
    }
}
