/*
 * Fills the two injectable fields of a PartnerActivity. injectMembers pulls one value from each
 * stored provider and writes it straight onto the activity through the static setters. The
 * activity must not read viewModelRegistry or eventListener before injectMembers runs, because
 * nothing assigns them earlier.
 */
package me.greenlight.partner.ui;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import me.greenlight.dagger.compose.DaggerViewModelRegistry;
import me.greenlight.partner.GreenlightSDKEventListener;

import dagger.MembersInjector;

public final class PartnerActivity_MembersInjector implements MembersInjector<PartnerActivity> {
  private final Provider<DaggerViewModelRegistry> viewModelRegistryProvider;

  private final Provider<WeakReference<GreenlightSDKEventListener>> eventListenerProvider;

  public PartnerActivity_MembersInjector(
      Provider<DaggerViewModelRegistry> viewModelRegistryProvider,
      Provider<WeakReference<GreenlightSDKEventListener>> eventListenerProvider) {
    this.viewModelRegistryProvider = viewModelRegistryProvider;
    this.eventListenerProvider = eventListenerProvider;
  }

  public static MembersInjector<PartnerActivity> create(
      Provider<DaggerViewModelRegistry> viewModelRegistryProvider,
      Provider<WeakReference<GreenlightSDKEventListener>> eventListenerProvider) {
    return new PartnerActivity_MembersInjector(viewModelRegistryProvider, eventListenerProvider);
  }

  @Override
  public void injectMembers(PartnerActivity instance) {
    // Each call asks the providers anew, so whether activities share one registry depends on how
    // the provider is scoped.
    injectViewModelRegistry(instance, viewModelRegistryProvider.get());
    // The listener arrives wrapped in a WeakReference, so the activity does not keep it reachable,
    // and a later get() may return null once the listener is collected.
    injectEventListener(instance, eventListenerProvider.get());
  }

  public static void injectViewModelRegistry(PartnerActivity instance,
      DaggerViewModelRegistry viewModelRegistry) {
    instance.viewModelRegistry = viewModelRegistry;
  }

  public static void injectEventListener(PartnerActivity instance,
      WeakReference<GreenlightSDKEventListener> eventListener) {
    instance.eventListener = eventListener;
  }
}
