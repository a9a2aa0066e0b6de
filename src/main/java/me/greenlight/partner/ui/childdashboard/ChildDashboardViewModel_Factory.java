/*
 * Each get call pulls a fresh value from every one of the six providers and passes them, with the
 * caller's SavedStateHandle, to newInstance. Dependencies are therefore resolved when a view model
 * is created, not when the factory is built. The error and event listeners arrive wrapped in
 * WeakReference, so the view model can hold them without keeping the listener objects reachable.
 */
package me.greenlight.partner.ui.childdashboard;

import androidx.lifecycle.SavedStateHandle;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import me.greenlight.partner.GreenlightSDKErrorListener;
import me.greenlight.partner.GreenlightSDKEventListener;
import me.greenlight.partner.data.repository.FamilyRepository;
import me.greenlight.partner.data.repository.LearnRepository;
import me.greenlight.partner.data.repository.PartnerRepository;
import me.greenlight.partner.logging.SDKLogger;

/**
 * Builds a ChildDashboardViewModel from six provided dependencies plus a SavedStateHandle, which
 * the caller passes on every request.
 */
public final class ChildDashboardViewModel_Factory {
  private final Provider<FamilyRepository> familyRepositoryProvider;

  private final Provider<LearnRepository> learnRepositoryProvider;

  private final Provider<PartnerRepository> partnerRepositoryProvider;

  private final Provider<SDKLogger> loggerProvider;

  /**
   * Supplies the error listener as a WeakReference: once the listener is otherwise unreachable the
   * garbage collector may clear it, and get() on the reference then returns null.
   */
  private final Provider<WeakReference<GreenlightSDKErrorListener>> errorListenerProvider;

  /**
   * Same weak wrapping for the event listener; the factory passes the reference on without
   * dereferencing it.
   */
  private final Provider<WeakReference<GreenlightSDKEventListener>> eventListenerProvider;

  /**
   * Stores the six providers without calling any, so nothing is resolved until get.
   */
  public ChildDashboardViewModel_Factory(Provider<FamilyRepository> familyRepositoryProvider,
      Provider<LearnRepository> learnRepositoryProvider,
      Provider<PartnerRepository> partnerRepositoryProvider, Provider<SDKLogger> loggerProvider,
      Provider<WeakReference<GreenlightSDKErrorListener>> errorListenerProvider,
      Provider<WeakReference<GreenlightSDKEventListener>> eventListenerProvider) {
    this.familyRepositoryProvider = familyRepositoryProvider;
    this.learnRepositoryProvider = learnRepositoryProvider;
    this.partnerRepositoryProvider = partnerRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.errorListenerProvider = errorListenerProvider;
    this.eventListenerProvider = eventListenerProvider;
  }

  public static ChildDashboardViewModel_Factory create(
      Provider<FamilyRepository> familyRepositoryProvider,
      Provider<LearnRepository> learnRepositoryProvider,
      Provider<PartnerRepository> partnerRepositoryProvider, Provider<SDKLogger> loggerProvider,
      Provider<WeakReference<GreenlightSDKErrorListener>> errorListenerProvider,
      Provider<WeakReference<GreenlightSDKEventListener>> eventListenerProvider) {
    return new ChildDashboardViewModel_Factory(familyRepositoryProvider, learnRepositoryProvider,
        partnerRepositoryProvider, loggerProvider, errorListenerProvider, eventListenerProvider);
  }

  public static ChildDashboardViewModel newInstance(FamilyRepository familyRepository,
      LearnRepository learnRepository, PartnerRepository partnerRepository, SDKLogger logger,
      WeakReference<GreenlightSDKErrorListener> errorListener,
      WeakReference<GreenlightSDKEventListener> eventListener, SavedStateHandle savedStateHandle) {
    return new ChildDashboardViewModel(familyRepository, learnRepository, partnerRepository, logger,
        errorListener, eventListener, savedStateHandle);
  }

  /**
   * Builds a new ChildDashboardViewModel per call. Each provider is queried once, in constructor
   * order, and the two WeakReference values are passed on without being dereferenced, so a cleared
   * listener reaches the view model as an empty reference.
   */
  public ChildDashboardViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(familyRepositoryProvider.get(), learnRepositoryProvider.get(),
        partnerRepositoryProvider.get(), loggerProvider.get(), errorListenerProvider.get(),
        eventListenerProvider.get(), savedStateHandle);
  }
}
