/*
 * Resolves the learn and family repositories from their providers only when get is called, then
 * hands them with the caller's SavedStateHandle to newInstance. The constructor and static create
 * merely store the two providers.
 */
package me.greenlight.partner.ui.learn;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import me.greenlight.partner.data.repository.FamilyRepository;
import me.greenlight.partner.data.repository.LearnRepository;

/**
 * Builds a LearnLoadingViewModel from the two repositories plus a SavedStateHandle, which the
 * caller passes on every request.
 */
public final class LearnLoadingViewModel_Factory {
  private final Provider<LearnRepository> learnRepositoryProvider;

  private final Provider<FamilyRepository> familyRepositoryProvider;

  public LearnLoadingViewModel_Factory(Provider<LearnRepository> learnRepositoryProvider,
      Provider<FamilyRepository> familyRepositoryProvider) {
    this.learnRepositoryProvider = learnRepositoryProvider;
    this.familyRepositoryProvider = familyRepositoryProvider;
  }

  public static LearnLoadingViewModel_Factory create(
      Provider<LearnRepository> learnRepositoryProvider,
      Provider<FamilyRepository> familyRepositoryProvider) {
    return new LearnLoadingViewModel_Factory(learnRepositoryProvider, familyRepositoryProvider);
  }

  public static LearnLoadingViewModel newInstance(LearnRepository learnRepository,
      FamilyRepository familyRepository, SavedStateHandle savedStateHandle) {
    return new LearnLoadingViewModel(learnRepository, familyRepository, savedStateHandle);
  }

  public LearnLoadingViewModel get(SavedStateHandle savedStateHandle) {
    // A new view model is built on every call, and each provider is queried once per call, so
    // which repository instances it receives depends on how those providers are bound.
    return newInstance(learnRepositoryProvider.get(), familyRepositoryProvider.get(), savedStateHandle);
  }
}
