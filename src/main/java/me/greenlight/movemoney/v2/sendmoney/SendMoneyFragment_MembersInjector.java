/*
 * Injects a Toaster and a ToolbarController into a SendMoneyFragment that has already been
 * constructed, implementing Dagger's MembersInjector. injectMembers pulls one value from each
 * stored provider and delegates to static setters that write the fragment's non-private fields.
 * Nothing is cached here, so the providers decide whether instances are shared.
 */
package me.greenlight.movemoney.v2.sendmoney;

import javax.inject.Provider;

import me.greenlight.platform.foundation.Toaster;
import me.greenlight.platform.foundation.toolbar.ToolbarController;

import dagger.MembersInjector;

public final class SendMoneyFragment_MembersInjector implements MembersInjector<SendMoneyFragment> {
  private final Provider<Toaster> toasterProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  public SendMoneyFragment_MembersInjector(Provider<Toaster> toasterProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    this.toasterProvider = toasterProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
  }

  public static MembersInjector<SendMoneyFragment> create(Provider<Toaster> toasterProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    return new SendMoneyFragment_MembersInjector(toasterProvider, toolbarControllerProvider);
  }

  @Override
  public void injectMembers(SendMoneyFragment instance) {
    // The toaster goes in first, then the toolbar controller. Each call overwrites fields set by
    // any earlier injection.
    injectToaster(instance, toasterProvider.get());
    injectToolbarController(instance, toolbarControllerProvider.get());
  }

  public static void injectToaster(SendMoneyFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  public static void injectToolbarController(SendMoneyFragment instance,
      ToolbarController toolbarController) {
    instance.toolbarController = toolbarController;
  }
}
