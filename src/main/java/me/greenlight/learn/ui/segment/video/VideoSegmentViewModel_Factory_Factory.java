/*
 * Builds VideoSegmentViewModel.Factory objects by combining two values known only at call time,
 * the saved-state owner and default arguments, with a SchedulersProvider and an Analytics pulled
 * from providers held since construction. get resolves both providers and passes all four values
 * to newInstance, which calls the Factory constructor in that argument order.
 */
package me.greenlight.learn.ui.segment.video;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import javax.inject.Provider;

import me.greenlight.platform.arch.SchedulersProvider;
import me.greenlight.platform.foundation.Analytics;

public final class VideoSegmentViewModel_Factory_Factory {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<Analytics> analyticsProvider;

  public VideoSegmentViewModel_Factory_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<Analytics> analyticsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public VideoSegmentViewModel.Factory get(SavedStateRegistryOwner owner, Bundle defaultArgs) {
    // Providers are resolved on each get rather than at construction, so each new Factory receives
    // whatever they return at that moment.
    return newInstance(owner, defaultArgs, schedulersProvider.get(), analyticsProvider.get());
  }

  public static VideoSegmentViewModel_Factory_Factory create(
      Provider<SchedulersProvider> schedulersProvider, Provider<Analytics> analyticsProvider) {
    return new VideoSegmentViewModel_Factory_Factory(schedulersProvider, analyticsProvider);
  }

  public static VideoSegmentViewModel.Factory newInstance(SavedStateRegistryOwner owner, Bundle defaultArgs,
      SchedulersProvider schedulersProvider, Analytics analytics) {
    return new VideoSegmentViewModel.Factory(owner, defaultArgs, schedulersProvider, analytics);
  }
}
