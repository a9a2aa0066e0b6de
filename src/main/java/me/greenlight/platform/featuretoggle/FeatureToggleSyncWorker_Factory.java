/*
 * Builds FeatureToggleSyncWorker instances by combining the Context and WorkerParameters given at
 * call time with four values drawn from stored providers. The constructor and create only store
 * the providers, so nothing is resolved until get runs. get then reads every provider on each call
 * and passes the results to newInstance, which invokes the worker constructor.
 */
package me.greenlight.platform.featuretoggle;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FeatureToggleSyncWorker_Factory {
  private final Provider<String> channelIDProvider;

  private final Provider<Integer> notificationIconProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Set<FeatureToggleCoroutineWorker>> featureToggleWorkersProvider;

  public FeatureToggleSyncWorker_Factory(Provider<String> channelIDProvider,
      Provider<Integer> notificationIconProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Set<FeatureToggleCoroutineWorker>> featureToggleWorkersProvider) {
    this.channelIDProvider = channelIDProvider;
    this.notificationIconProvider = notificationIconProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.featureToggleWorkersProvider = featureToggleWorkersProvider;
  }

  public FeatureToggleSyncWorker get(Context context, WorkerParameters workerParams) {
    // Providers are read left to right, starting with the channel ID. The icon comes back as an
    // Integer and is unboxed for newInstance's int parameter, so a null icon throws
    // NullPointerException here.
    return newInstance(context, workerParams, channelIDProvider.get(), notificationIconProvider.get(), dispatcherProvider.get(), featureToggleWorkersProvider.get());
  }

  public static FeatureToggleSyncWorker_Factory create(Provider<String> channelIDProvider,
      Provider<Integer> notificationIconProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Set<FeatureToggleCoroutineWorker>> featureToggleWorkersProvider) {
    return new FeatureToggleSyncWorker_Factory(channelIDProvider, notificationIconProvider, dispatcherProvider, featureToggleWorkersProvider);
  }

  public static FeatureToggleSyncWorker newInstance(Context context, WorkerParameters workerParams,
      String channelID, int notificationIcon, CoroutineDispatcher dispatcher,
      Set<FeatureToggleCoroutineWorker> featureToggleWorkers) {
    // Argument order must match the worker constructor: context, params, channel ID, icon,
    // dispatcher, then the set of toggle workers.
    return new FeatureToggleSyncWorker(context, workerParams, channelID, notificationIcon, dispatcher, featureToggleWorkers);
  }
}
