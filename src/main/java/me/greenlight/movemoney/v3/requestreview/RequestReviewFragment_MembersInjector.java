/*
 * Assigns a Toaster and a ToolbarController to a RequestReviewFragment after construction,
 * implementing Dagger's MembersInjector. create captures two providers. injectMembers resolves
 * them and routes each value through a static helper that sets the matching package-visible field,
 * and the helpers can also be called directly with prepared objects.
 */
package me.greenlight.movemoney.v3.requestreview;

import javax.inject.Provider;

import me.greenlight.platform.foundation.Toaster;
import me.greenlight.platform.foundation.toolbar.ToolbarController;

import dagger.MembersInjector;

public final class RequestReviewFragment_MembersInjector implements MembersInjector<RequestReviewFragment> {
  private final Provider<Toaster> toasterProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  public RequestReviewFragment_MembersInjector(Provider<Toaster> toasterProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    this.toasterProvider = toasterProvider;
    this.toolbarControllerProvider = toolbarControllerProvider;
  }

  public static MembersInjector<RequestReviewFragment> create(Provider<Toaster> toasterProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    return new RequestReviewFragment_MembersInjector(toasterProvider, toolbarControllerProvider);
  }

  @Override
  public void injectMembers(RequestReviewFragment instance) {
    // The toaster is set before the toolbar controller. Since nothing is cached, every call
    // obtains new values from the providers and overwrites earlier ones.
    injectToaster(instance, toasterProvider.get());
    injectToolbarController(instance, toolbarControllerProvider.get());
  }

  public static void injectToaster(RequestReviewFragment instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  public static void injectToolbarController(RequestReviewFragment instance,
      ToolbarController toolbarController) {
    instance.toolbarController = toolbarController;
  }
}
