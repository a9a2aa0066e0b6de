/*
 * Builds AddPictureViewModel instances. The caller supplies the SavedStateHandle on each call, and
 * the RulesApi, ImageUploader and I/O CoroutineDispatcher come from stored providers. create only
 * wraps the three providers. get(handle) resolves each provider when it is called and passes
 * everything to newInstance, which runs the constructor.
 */
package me.greenlight.movemoney.ui.picture;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import me.greenlight.platform.core.data.rules.RulesApi;

public final class AddPictureViewModel_Factory {
  private final Provider<RulesApi> rulesApiProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AddPictureViewModel_Factory(Provider<RulesApi> rulesApiProvider,
      Provider<ImageUploader> imageUploaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.rulesApiProvider = rulesApiProvider;
    this.imageUploaderProvider = imageUploaderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static AddPictureViewModel_Factory create(Provider<RulesApi> rulesApiProvider,
      Provider<ImageUploader> imageUploaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AddPictureViewModel_Factory(rulesApiProvider, imageUploaderProvider, ioDispatcherProvider);
  }

  public static AddPictureViewModel newInstance(SavedStateHandle savedStateHandle,
      RulesApi rulesApi, ImageUploader imageUploader, CoroutineDispatcher ioDispatcher) {
    return new AddPictureViewModel(savedStateHandle, rulesApi, imageUploader, ioDispatcher);
  }

  /**
   * Each call asks every provider again, so the providers' own scoping decides whether
   * dependencies are shared or fresh. The handle is never stored, so one factory can serve many
   * view models.
   */
  public AddPictureViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, rulesApiProvider.get(), imageUploaderProvider.get(), ioDispatcherProvider.get());
  }
}
