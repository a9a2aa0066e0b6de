/*
 * Builds EnterAmountViewModel from a SavedStateHandle passed in by the caller. There are no
 * injected dependencies, so get and newInstance both just call the constructor.
 */
package me.greenlight.movemoney.ui.enteramount;

import androidx.lifecycle.SavedStateHandle;

public final class EnterAmountViewModel_Factory {
  public EnterAmountViewModel_Factory() {
  }

  public static EnterAmountViewModel_Factory create() {
    return new EnterAmountViewModel_Factory();
  }

  public static EnterAmountViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new EnterAmountViewModel(savedStateHandle);
  }

  public EnterAmountViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle);
  }
}
