/*
 * Adapts ScanQRCodeViewModel_Factory to the ScanQRCodeViewModel.Factory interface. The instance
 * create forwards its handle unchanged to the delegate's get, and the static create wraps a new
 * adapter in a Provider.
 */
package me.greenlight.movemoney.v3.scanqr;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ScanQRCodeViewModel_Factory_Impl implements ScanQRCodeViewModel.Factory {
  private final ScanQRCodeViewModel_Factory delegateFactory;

  public ScanQRCodeViewModel_Factory_Impl(ScanQRCodeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ScanQRCodeViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<ScanQRCodeViewModel.Factory> create(ScanQRCodeViewModel_Factory delegateFactory) {
    // InstanceFactory returns this same adapter from every get, so every injection site shares one
    // adapter.
    return InstanceFactory.create(new ScanQRCodeViewModel_Factory_Impl(delegateFactory));
  }
}
