/*
 * Adapts AddPictureViewModel_Factory to the AddPictureViewModel.Factory interface, so holders of
 * that interface can create a view model for a given SavedStateHandle.
 */
package me.greenlight.movemoney.ui.picture;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class AddPictureViewModel_Factory_Impl implements AddPictureViewModel.Factory {
  private final AddPictureViewModel_Factory delegateFactory;

  public AddPictureViewModel_Factory_Impl(AddPictureViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddPictureViewModel create(SavedStateHandle savedStateHandle) {
    // Passes the handle straight to the delegate, which does the building.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<AddPictureViewModel.Factory> create(AddPictureViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this single object, so every get() on the returned Provider yields
    // that same Factory.
    return InstanceFactory.create(new AddPictureViewModel_Factory_Impl(delegateFactory));
  }
}
