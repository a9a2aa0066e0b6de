/*
 * Builds ScanQRCodeViewModel instances. The repository comes from a Provider held since
 * construction, and the SavedStateHandle is passed on each call;
 * ScanQRCodeViewModel_Factory_Impl.create forwards to get.
 */
package me.greenlight.movemoney.v3.scanqr;

import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

public final class ScanQRCodeViewModel_Factory {
  private final Provider<ScanQRCodeRepository> repositoryProvider;

  public ScanQRCodeViewModel_Factory(Provider<ScanQRCodeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ScanQRCodeViewModel_Factory create(Provider<ScanQRCodeRepository> repositoryProvider) {
    return new ScanQRCodeViewModel_Factory(repositoryProvider);
  }

  public static ScanQRCodeViewModel newInstance(ScanQRCodeRepository repository, SavedStateHandle savedStateHandle) {
    return new ScanQRCodeViewModel(repository, savedStateHandle);
  }

  public ScanQRCodeViewModel get(SavedStateHandle savedStateHandle) {
    // The provider is asked again on every call, so whether view models share a repository depends
    // on how that provider is bound.
    return newInstance(repositoryProvider.get(), savedStateHandle);
  }
}
