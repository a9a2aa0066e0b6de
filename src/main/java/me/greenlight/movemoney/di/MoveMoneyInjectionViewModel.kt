/*
 * A ViewModel whose analytics, toaster and view-model registry are injected while it is
 * constructed, so they live as long as the ViewModel itself.
 */
package me.greenlight.movemoney.di

import androidx.lifecycle.ViewModel

import javax.inject.Inject

import me.greenlight.dagger.compose.DaggerViewModelRegistry
import me.greenlight.movemoney.MoveMoneySDK
import me.greenlight.platform.foundation.Analytics
import me.greenlight.platform.foundation.Toaster

class MoveMoneyInjectionViewModel : ViewModel() {
  @Inject lateinit var analytics: Analytics
  @Inject lateinit var toaster: Toaster
  @Inject lateinit var viewModelRegistry: DaggerViewModelRegistry

  /**
   * Injection runs in init, so the lateinit fields are set before any caller can read them.
   */
  init {
    MoveMoneySDK.inject(this)
  }
}
