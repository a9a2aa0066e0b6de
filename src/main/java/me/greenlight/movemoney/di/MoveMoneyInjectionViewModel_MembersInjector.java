/*
 * Assigns the analytics, toaster and view-model registry fields of a MoveMoneyInjectionViewModel.
 * The instance path pulls each value from a provider supplied at construction. The static setters
 * let a component assign values it already holds, which is how DaggerMoveMoneyComponent uses them.
 */
package me.greenlight.movemoney.di;

import javax.inject.Provider;

import me.greenlight.dagger.compose.DaggerViewModelRegistry;
import me.greenlight.platform.foundation.Analytics;
import me.greenlight.platform.foundation.Toaster;

public final class MoveMoneyInjectionViewModel_MembersInjector implements dagger.MembersInjector<MoveMoneyInjectionViewModel> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<Toaster> toasterProvider;

    private final Provider<DaggerViewModelRegistry> viewModelRegistryProvider;

    public MoveMoneyInjectionViewModel_MembersInjector(Provider<Analytics> analyticsProvider,
        Provider<Toaster> toasterProvider, Provider<DaggerViewModelRegistry> viewModelRegistryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.toasterProvider = toasterProvider;
        this.viewModelRegistryProvider = viewModelRegistryProvider;
    }

    /**
     * Calls each provider once per injection, in field order; a null returned by a provider is
     * assigned as is, because nothing here checks it.
     */
    public void injectMembers(MoveMoneyInjectionViewModel instance) {
        injectAnalytics(instance, this.analyticsProvider.get());
        injectToaster(instance, this.toasterProvider.get());
        injectViewModelRegistry(instance, this.viewModelRegistryProvider.get());
    }

    public static dagger.MembersInjector<MoveMoneyInjectionViewModel> create(Provider<Analytics> analyticsProvider,
        Provider<Toaster> toasterProvider, Provider<DaggerViewModelRegistry> viewModelRegistryProvider) {
        return new MoveMoneyInjectionViewModel_MembersInjector(analyticsProvider, toasterProvider, viewModelRegistryProvider);
    }

    /**
     * Writes the field directly, so the target's fields must be visible from this package.
     */
    public static void injectAnalytics(MoveMoneyInjectionViewModel instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectToaster(MoveMoneyInjectionViewModel instance, Toaster toaster) {
        instance.toaster = toaster;
    }

    public static void injectViewModelRegistry(MoveMoneyInjectionViewModel instance,
        DaggerViewModelRegistry viewModelRegistry) {
        instance.viewModelRegistry = viewModelRegistry;
    }
}
