/*
 * Sets the single injectable field of a GreenlightAdapterActivity. injectMembers takes one
 * WeakReference from the stored provider and assigns it to eventListener through the static
 * setter, and it must run before the activity reads that field.
 */
package me.greenlight.partner.ui.legacy;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import me.greenlight.partner.GreenlightSDKEventListener;

import dagger.MembersInjector;

public final class GreenlightAdapterActivity_MembersInjector implements MembersInjector<GreenlightAdapterActivity> {
  private final Provider<WeakReference<GreenlightSDKEventListener>> eventListenerProvider;

  public GreenlightAdapterActivity_MembersInjector(
      Provider<WeakReference<GreenlightSDKEventListener>> eventListenerProvider) {
    this.eventListenerProvider = eventListenerProvider;
  }

  public static MembersInjector<GreenlightAdapterActivity> create(
      Provider<WeakReference<GreenlightSDKEventListener>> eventListenerProvider) {
    return new GreenlightAdapterActivity_MembersInjector(eventListenerProvider);
  }

  @Override
  public void injectMembers(GreenlightAdapterActivity instance) {
    injectEventListener(instance, eventListenerProvider.get());
  }

  public static void injectEventListener(GreenlightAdapterActivity instance,
      WeakReference<GreenlightSDKEventListener> eventListener) {
    // The activity reaches the listener only through this weak reference, so code reading it must
    // handle get() returning null after the listener is collected.
    instance.eventListener = eventListener;
  }
}
