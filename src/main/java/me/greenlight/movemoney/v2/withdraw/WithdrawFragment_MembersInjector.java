/*
 * Gives a WithdrawFragment its toolbarController field through Dagger's MembersInjector.
 * injectMembers resolves the single provider passed to create on every call. The static
 * injectToolbarController then writes the value straight into the fragment's field, and it can
 * also be used directly with an existing controller.
 */
package me.greenlight.movemoney.v2.withdraw;

import javax.inject.Provider;

import me.greenlight.platform.foundation.toolbar.ToolbarController;

import dagger.MembersInjector;

public final class WithdrawFragment_MembersInjector implements MembersInjector<WithdrawFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  public WithdrawFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
  }

  public static MembersInjector<WithdrawFragment> create(
      Provider<ToolbarController> toolbarControllerProvider) {
    return new WithdrawFragment_MembersInjector(toolbarControllerProvider);
  }

  @Override
  public void injectMembers(WithdrawFragment instance) {
    injectToolbarController(instance, toolbarControllerProvider.get());
  }

  public static void injectToolbarController(WithdrawFragment instance,
      ToolbarController toolbarController) {
    instance.toolbarController = toolbarController;
  }
}
