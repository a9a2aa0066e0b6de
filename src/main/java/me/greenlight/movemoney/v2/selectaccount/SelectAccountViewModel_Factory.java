/*
 * Builds SelectAccountViewModel from a SavedStateHandle supplied by the caller. It has no injected
 * dependencies, so get and the static newInstance both reduce to the constructor call.
 */
package me.greenlight.movemoney.v2.selectaccount;

import androidx.lifecycle.SavedStateHandle;

public final class SelectAccountViewModel_Factory {
  public SelectAccountViewModel_Factory() {
  }

  public static SelectAccountViewModel_Factory create() {
    return new SelectAccountViewModel_Factory();
  }

  public static SelectAccountViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new SelectAccountViewModel(savedStateHandle);
  }

  public SelectAccountViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle);
  }
}
