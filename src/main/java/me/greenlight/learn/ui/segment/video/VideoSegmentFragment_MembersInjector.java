/*
 * Hands a VideoSegmentFragment the assisted factory it later uses to build its view model.
 * injectMembers pulls one VideoSegmentVideModelAssistedFactory from the provider given at
 * construction and passes it to the static setter, which assigns the fragment's assistedFactory
 * field.
 */
package me.greenlight.learn.ui.segment.video;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VideoSegmentFragment_MembersInjector implements MembersInjector<VideoSegmentFragment> {
  private final Provider<VideoSegmentViewModel.VideoSegmentVideModelAssistedFactory> assistedFactoryProvider;

  public VideoSegmentFragment_MembersInjector(
      Provider<VideoSegmentViewModel.VideoSegmentVideModelAssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<VideoSegmentFragment> create(
      Provider<VideoSegmentViewModel.VideoSegmentVideModelAssistedFactory> assistedFactoryProvider) {
    return new VideoSegmentFragment_MembersInjector(assistedFactoryProvider);
  }

  @Override
  public void injectMembers(VideoSegmentFragment instance) {
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a factory can assign it without any provider; the
   * direct write needs the field to be visible from this package.
   */
  public static void injectAssistedFactory(VideoSegmentFragment instance,
      VideoSegmentViewModel.VideoSegmentVideModelAssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
