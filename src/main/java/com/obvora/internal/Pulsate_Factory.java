/*
 * Lets Dagger create Pulsate. The component passes one Provider per constructor argument to
 * create(). Each get() asks all four providers for an instance and hands them to newInstance,
 * which calls Pulsate's constructor in the same order. The factory builds a new object on every
 * call, so whether the app sees a single Pulsate depends on how the component wraps this factory.
 */
package com.obvora.internal;

import android.app.Application;
import com.obvora.internal.common.PulsateNetworkConnectionMonitor;
import com.obvora.internal.features.analytics.PulsateAnalyticsManager;
import com.obvora.internal.features.newrelic.PulsateNewRelicManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds Pulsate from its inputs on each get().
 */
public final class Pulsate_Factory implements Factory<Pulsate> {
  /**
   * Providers are held instead of values so that each dependency is resolved only when get() runs,
   * not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PulsateAnalyticsManager> pulsateAnalyticsManagerProvider;

  private final Provider<PulsateNewRelicManager> pulsateNewRelicManagerProvider;

  private final Provider<PulsateNetworkConnectionMonitor> pulsateNetworkConnectionMonitorProvider;

  public Pulsate_Factory(Provider<Application> applicationProvider, Provider<PulsateAnalyticsManager> pulsateAnalyticsManagerProvider, Provider<PulsateNewRelicManager> pulsateNewRelicManagerProvider, Provider<PulsateNetworkConnectionMonitor> pulsateNetworkConnectionMonitorProvider) {
    this.applicationProvider = applicationProvider;
    this.pulsateAnalyticsManagerProvider = pulsateAnalyticsManagerProvider;
    this.pulsateNewRelicManagerProvider = pulsateNewRelicManagerProvider;
    this.pulsateNetworkConnectionMonitorProvider = pulsateNetworkConnectionMonitorProvider;
  }

  @Override
  public Pulsate get() {
    // Every get() calls each provider again, so a provider that builds anew supplies fresh
    // dependencies each time.
    return newInstance(applicationProvider.get(), pulsateAnalyticsManagerProvider.get(), pulsateNewRelicManagerProvider.get(), pulsateNetworkConnectionMonitorProvider.get());
  }

  public static Pulsate_Factory create(Provider<Application> applicationProvider, Provider<PulsateAnalyticsManager> pulsateAnalyticsManagerProvider, Provider<PulsateNewRelicManager> pulsateNewRelicManagerProvider, Provider<PulsateNetworkConnectionMonitor> pulsateNetworkConnectionMonitorProvider) {
    return new Pulsate_Factory(applicationProvider, pulsateAnalyticsManagerProvider, pulsateNewRelicManagerProvider, pulsateNetworkConnectionMonitorProvider);
  }

  /**
   * Static so that code holding ready instances can construct Pulsate without a factory object.
   */
  public static Pulsate newInstance(Application application, PulsateAnalyticsManager pulsateAnalyticsManager, PulsateNewRelicManager pulsateNewRelicManager, PulsateNetworkConnectionMonitor pulsateNetworkConnectionMonitor) {
    return new Pulsate(application, pulsateAnalyticsManager, pulsateNewRelicManager, pulsateNetworkConnectionMonitor);
  }
}
