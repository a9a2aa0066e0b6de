/*
 * Completes a RequestMoneyFragment by assigning its toaster and toolbarController fields, as a
 * Dagger MembersInjector. The providers given to create are kept unresolved until injectMembers
 * runs. Each resolved value then passes through a static setter that writes the fragment field
 * directly, which requires those fields to be visible within the package.
 */
package me.greenlight.movemoney.v3.requestmoney;

import javax.inject.Provider;

import me.greenlight.platform.foundation.Toaster;
import me.greenlight.platform.foundation.toolbar.ToolbarController;

import dagger.MembersInjector;

public final class RequestMoneyFragment_MembersInjector implements MembersInjector<RequestMoneyFragment> {
  private final Provider<Toaster> toasterProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  public RequestMoneyFragment_MembersInjector(Provider<Toaster> toasterProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    this.toasterProvider = toasterProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
  }

  public static MembersInjector<RequestMoneyFragment> create(Provider<Toaster> toasterProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    return new RequestMoneyFragment_MembersInjector(toasterProvider, toolbarControllerProvider);
  }

  @Override
  public void injectMembers(RequestMoneyFragment instance) {
    // The toaster is injected first and the toolbar controller second. Any repeat call reads the
    // providers again and replaces both fields.
    injectToaster(instance, toasterProvider.get());
    injectToolbarController(instance, toolbarControllerProvider.get());
  }

  public static void injectToaster(RequestMoneyFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  public static void injectToolbarController(RequestMoneyFragment instance,
      ToolbarController toolbarController) {
    instance.toolbarController = toolbarController;
  }
}
