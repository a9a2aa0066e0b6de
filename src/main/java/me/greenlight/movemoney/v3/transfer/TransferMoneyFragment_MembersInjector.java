/*
 * Injects the toaster and toolbarController fields of a TransferMoneyFragment under Dagger's
 * MembersInjector contract. create only stores the two providers. injectMembers resolves them at
 * injection time and delegates to static setters that assign the fields directly, so the fragment
 * must declare those fields without private access.
 */
package me.greenlight.movemoney.v3.transfer;

import javax.inject.Provider;

import me.greenlight.platform.foundation.Toaster;
import me.greenlight.platform.foundation.toolbar.ToolbarController;

import dagger.MembersInjector;

public final class TransferMoneyFragment_MembersInjector implements MembersInjector<TransferMoneyFragment> {
  private final Provider<Toaster> toasterProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  public TransferMoneyFragment_MembersInjector(Provider<Toaster> toasterProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    this.toasterProvider = toasterProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
  }

  public static MembersInjector<TransferMoneyFragment> create(Provider<Toaster> toasterProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    return new TransferMoneyFragment_MembersInjector(toasterProvider, toolbarControllerProvider);
  }

  @Override
  public void injectMembers(TransferMoneyFragment instance) {
    // The toaster is written first, then the toolbar controller. A second call re-resolves both
    // providers and replaces the existing field values.
    injectToaster(instance, toasterProvider.get());
    injectToolbarController(instance, toolbarControllerProvider.get());
  }

  public static void injectToaster(TransferMoneyFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  public static void injectToolbarController(TransferMoneyFragment instance,
      ToolbarController toolbarController) {
    instance.toolbarController = toolbarController;
  }
}
