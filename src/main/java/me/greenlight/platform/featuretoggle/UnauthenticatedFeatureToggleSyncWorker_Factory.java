/*
 * Builds UnauthenticatedFeatureToggleSyncWorker instances by joining the call-time Context and
 * WorkerParameters with four values taken from stored providers. create and the constructor just
 * keep the providers, so resolution waits until get. Each get call reads all four providers afresh
 * and hands the results to newInstance, which runs the worker constructor.
 */
package me.greenlight.platform.featuretoggle;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UnauthenticatedFeatureToggleSyncWorker_Factory {
  private final Provider<String> channelIDProvider;

  private final Provider<Integer> notificationIconProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Set<FeatureToggleCoroutineWorker>> featureToggleWorkersProvider;

  public UnauthenticatedFeatureToggleSyncWorker_Factory(Provider<String> channelIDProvider,
      Provider<Integer> notificationIconProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Set<FeatureToggleCoroutineWorker>> featureToggleWorkersProvider) {
    this.channelIDProvider = channelIDProvider;
    this.notificationIconProvider = notificationIconProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.featureToggleWorkersProvider = featureToggleWorkersProvider;
  }

  public UnauthenticatedFeatureToggleSyncWorker get(Context context, WorkerParameters workerParams) {
    // Providers are read left to right, channel ID first. The Integer icon is unboxed for the int
    // parameter of newInstance, so a null icon from its provider throws NullPointerException at
    // this call.
    return newInstance(context, workerParams, channelIDProvider.get(), notificationIconProvider.get(), dispatcherProvider.get(), featureToggleWorkersProvider.get());
  }

  public static UnauthenticatedFeatureToggleSyncWorker_Factory create(
      Provider<String> channelIDProvider, Provider<Integer> notificationIconProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Set<FeatureToggleCoroutineWorker>> featureToggleWorkersProvider) {
    return new UnauthenticatedFeatureToggleSyncWorker_Factory(channelIDProvider, notificationIconProvider, dispatcherProvider, featureToggleWorkersProvider);
  }

  public static UnauthenticatedFeatureToggleSyncWorker newInstance(Context context,
      WorkerParameters workerParams, String channelID, int notificationIcon,
      CoroutineDispatcher dispatcher, Set<FeatureToggleCoroutineWorker> featureToggleWorkers) {
    // Arguments must follow the worker constructor's order: context, params, channel ID, icon,
    // dispatcher, then the set of toggle workers.
    return new UnauthenticatedFeatureToggleSyncWorker(context, workerParams, channelID, notificationIcon, dispatcher, featureToggleWorkers);
  }
}
