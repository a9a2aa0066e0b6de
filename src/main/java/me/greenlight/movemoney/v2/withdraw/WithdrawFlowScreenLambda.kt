/*
 * Renders the withdraw flow inside a Screen. It passes the stored modifier and four callbacks
 * through to Withdraw, together with a WithdrawViewModel. The view model is looked up in the
 * composition's current ViewModelStoreOwner. When that store does not hold one yet, it is built by
 * a factory whose single initializer is a WithdrawViewModelInitializer given the registry from
 * viewModelRegistry().
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import me.greenlight.dagger.compose.viewModelRegistry
import me.greenlight.ui.Screen

/**
 * Screen content of the withdraw flow, backed by a [WithdrawViewModel] that is created
 * through the Dagger view-model registry.
 */
internal class WithdrawFlowScreenLambda(
  private val modifier: Modifier,
  private val onWithdrawComplete: (title: String, message: String) -> Unit,
  private val onWithdrawInfoRequested: (url: String) -> Unit,
  private val onLinkAccountRequested: () -> Unit,
  private val onContactSupport: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    Screen {
      // Throws IllegalStateException when the composition provides no owner, because there is then
      // no store to hold the view model.
      val localViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
      }
      val viewModelRegistry = viewModelRegistry()
      // Owners that offer default creation extras have them passed on to the factory, and any
      // other owner gets empty extras.
      val extras =
        if (localViewModelStoreOwner is HasDefaultViewModelProviderFactory)
          localViewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty
      Withdraw(
        modifier,
        onWithdrawComplete,
        onWithdrawInfoRequested,
        onLinkAccountRequested,
        onContactSupport,
        viewModel(
          WithdrawViewModel::class.java, localViewModelStoreOwner,
          null,
          InitializerViewModelFactoryBuilder()
            .apply {
              addInitializer(WithdrawViewModel::class, WithdrawViewModelInitializer(viewModelRegistry))
            }
            .build(), extras
        )
      )
    }
  }
}
