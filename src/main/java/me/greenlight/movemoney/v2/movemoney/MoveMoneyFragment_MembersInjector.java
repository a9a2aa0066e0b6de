/*
 * Sets the toaster and toolbarController fields of a MoveMoneyFragment through Dagger's
 * MembersInjector contract. injectMembers resolves the two providers kept from create and passes
 * each result to a static helper that assigns the field directly. The helpers can also be called
 * alone with ready-made values.
 */
package me.greenlight.movemoney.v2.movemoney;

import javax.inject.Provider;

import me.greenlight.platform.foundation.Toaster;
import me.greenlight.platform.foundation.toolbar.ToolbarController;

import dagger.MembersInjector;

public final class MoveMoneyFragment_MembersInjector implements MembersInjector<MoveMoneyFragment> {
  private final Provider<Toaster> toasterProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  public MoveMoneyFragment_MembersInjector(Provider<Toaster> toasterProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    this.toasterProvider = toasterProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
  }

  public static MembersInjector<MoveMoneyFragment> create(Provider<Toaster> toasterProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    return new MoveMoneyFragment_MembersInjector(toasterProvider, toolbarControllerProvider);
  }

  @Override
  public void injectMembers(MoveMoneyFragment instance) {
    // The toaster is assigned before the toolbar controller. Calling this again replaces both
    // fields with whatever the providers return at that time.
    injectToaster(instance, toasterProvider.get());
    injectToolbarController(instance, toolbarControllerProvider.get());
  }

  public static void injectToaster(MoveMoneyFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  public static void injectToolbarController(MoveMoneyFragment instance,
      ToolbarController toolbarController) {
    instance.toolbarController = toolbarController;
  }
}
