/*
 * Implements VideoSegmentVideModelAssistedFactory by forwarding each create call, with the same
 * owner and arguments, to VideoSegmentViewModel_Factory_Factory.get. Callers depend only on the
 * interface and never see the provider-backed delegate.
 */
package me.greenlight.learn.ui.segment.video;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class VideoSegmentViewModel_VideoSegmentVideModelAssistedFactory_Impl implements VideoSegmentViewModel.VideoSegmentVideModelAssistedFactory {
  private final VideoSegmentViewModel_Factory_Factory delegateFactory;

  public VideoSegmentViewModel_VideoSegmentVideModelAssistedFactory_Impl(VideoSegmentViewModel_Factory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VideoSegmentViewModel.Factory create(SavedStateRegistryOwner saveStateRegistryOwner, Bundle defaultArgs) {
    return delegateFactory.get(saveStateRegistryOwner, defaultArgs);
  }

  public static Provider<VideoSegmentViewModel.VideoSegmentVideModelAssistedFactory> create(
      VideoSegmentViewModel_Factory_Factory delegateFactory) {
    // InstanceFactory wraps this single instance, so every get on the returned Provider yields the
    // same object.
    return InstanceFactory.create(new VideoSegmentViewModel_VideoSegmentVideModelAssistedFactory_Impl(delegateFactory));
  }
}
