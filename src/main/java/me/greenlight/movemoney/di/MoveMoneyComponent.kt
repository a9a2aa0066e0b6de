/*
 * Builds the move-money object graph from services the host app hands to the builder: the
 * application, two base URLs, networking, analytics, toaster, feature toggles and toolbar
 * controller. The three listed modules turn these into Retrofit clients, APIs and repositories.
 * Fragments and the injection view model receive their fields through the inject methods.
 */
package me.greenlight.movemoney.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import me.greenlight.dagger.compose.DaggerViewModelRegistry
import me.greenlight.movemoney.v2.addmoney.AddMoneyFragment
import me.greenlight.movemoney.v2.movemoney.MoveMoneyFragment
import me.greenlight.movemoney.v2.sendmoney.SendMoneyFragment
import me.greenlight.movemoney.v2.withdraw.WithdrawFragment
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyFragment
import me.greenlight.movemoney.v3.requestreview.RequestReviewFragment
import me.greenlight.movemoney.v3.transfer.TransferMoneyFragment
import me.greenlight.platform.foundation.Analytics
import me.greenlight.platform.foundation.Networking
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider
import me.greenlight.platform.foundation.toolbar.ToolbarController

/**
 * Only the component carries a scope here; none of the shown provider methods is scoped, so each
 * request for a Retrofit, API or repository builds a new one.
 */
@Singleton
@Component(
  modules = [
    MoveMoneyModule::class,
    MoveMoneyModule.Dispatchers::class,
    MoveMoneyV2Module::class,
  ]
)
interface MoveMoneyComponent {
  /**
   * Exposes the registry so callers outside injection can reach the graph's view-model factories.
   */
  fun viewModelFactoryRegistry(): DaggerViewModelRegistry

  // Explicit inject declarations.
  fun inject(target: MoveMoneyInjectionViewModel)

  fun inject(target: AddMoneyFragment)
  fun inject(target: MoveMoneyFragment)
  fun inject(target: SendMoneyFragment)
  fun inject(target: WithdrawFragment)
  fun inject(target: RequestMoneyFragment)
  fun inject(target: RequestReviewFragment)
  fun inject(target: TransferMoneyFragment)

  /**
   * Every bound instance is required. Calling build without one of the setters makes the generated
   * builder throw instead of returning a component.
   */
  @Component.Builder
  interface Builder {
    @BindsInstance
    fun application(application: Application): Builder

    // The @BaseUrl and @LegacyBaseUrl qualifiers keep these two String bindings apart. The first
    // feeds the kotlinx-serialization Retrofit and the second feeds the Gson/RxJava2 one.
    @BindsInstance
    fun baseUrl(@BaseUrl baserUrl: String): Builder
    @BindsInstance
    fun legacyBaseUrl(@LegacyBaseUrl baserUrl: String): Builder

    @BindsInstance
    fun networking(networking: Networking): Builder

    @BindsInstance
    fun analytics(analytics: Analytics): Builder
    @BindsInstance
    fun toaster(toaster: Toaster): Builder
    @BindsInstance
    fun featureToggle(featureToggleProvider: FeatureToggleProvider): Builder

    @BindsInstance
    fun toolbarController(toolbarController: ToolbarController): Builder

    fun build(): MoveMoneyComponent
  }
}
