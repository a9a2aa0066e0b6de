/*
 * Forwards balance results and loading or error signals to a weakly held CryptoBalanceController,
 * and drops each call once that controller is gone.
 */
package crypto.balance.presenter

import com.banking.nydig.flow.balance.controller.CryptoBalanceController
import com.banking.nydig.network.models.response.trading.CryptoUserAccountResponseModel
import java.lang.ref.WeakReference

class BalanceControllerHolder {

  /**
   * setController must run first, since any forwarding call before it throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var controller: WeakReference<CryptoBalanceController>

  fun onCryptoAccountResponse(cryptoUserAccountResponse: CryptoUserAccountResponseModel) {
    controller.get()?.showCryptoUserAccount(cryptoUserAccountResponse)
  }

  fun refresh() {
    controller.get()?.refreshBalance()
  }

  fun setController(controller: WeakReference<CryptoBalanceController>) {
    this.controller = controller
  }

  fun hideLoading() {
    controller.get()?.hideLoadingState()
  }

  fun showError() {
    controller.get()?.showErrorState()
  }
}
