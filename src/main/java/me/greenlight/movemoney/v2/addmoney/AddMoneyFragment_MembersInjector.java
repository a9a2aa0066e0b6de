/*
 * Fills the toolbarController and toaster fields of an AddMoneyFragment that already exists,
 * following Dagger's MembersInjector contract. create stores two providers. injectMembers resolves
 * each one and hands the value to a static setter that writes the field directly, so those fields
 * cannot be private in AddMoneyFragment.
 */
package me.greenlight.movemoney.v2.addmoney;

import javax.inject.Provider;

import me.greenlight.platform.foundation.Toaster;
import me.greenlight.platform.foundation.toolbar.ToolbarController;

import dagger.MembersInjector;

public final class AddMoneyFragment_MembersInjector implements MembersInjector<AddMoneyFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<Toaster> toasterProvider;

  public AddMoneyFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<Toaster> toasterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.toasterProvider = toasterProvider;
  }

  public static MembersInjector<AddMoneyFragment> create(
      Provider<ToolbarController> toolbarControllerProvider, Provider<Toaster> toasterProvider) {
    return new AddMoneyFragment_MembersInjector(toolbarControllerProvider, toasterProvider);
  }

  @Override
  public void injectMembers(AddMoneyFragment instance) {
    // The toolbar controller is set before the toaster. Each call fetches fresh values from the
    // providers and overwrites anything injected earlier.
    injectToolbarController(instance, toolbarControllerProvider.get());
    injectToaster(instance, toasterProvider.get());
  }

  public static void injectToolbarController(AddMoneyFragment instance,
      ToolbarController toolbarController) {
    instance.toolbarController = toolbarController;
  }

  public static void injectToaster(AddMoneyFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }
}
