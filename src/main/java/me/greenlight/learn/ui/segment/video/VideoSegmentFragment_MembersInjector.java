package me.greenlight.learn.ui.segment.video;

import javax.inject.Provider;

import rq.a_2;

public final class VideoSegmentFragment_MembersInjector implements a_2<VideoSegmentFragment> {
  private final Provider<VideoSegmentViewModel.VideoSegmentVideModelAssistedFactory> assistedFactoryProvider;

  public VideoSegmentFragment_MembersInjector(
      Provider<VideoSegmentViewModel.VideoSegmentVideModelAssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static a_2<VideoSegmentFragment> create(
      Provider<VideoSegmentViewModel.VideoSegmentVideModelAssistedFactory> assistedFactoryProvider) {
    return new VideoSegmentFragment_MembersInjector(assistedFactoryProvider);
  }

  @Override
  public void injectMembers(VideoSegmentFragment instance) {
    // The assisted factory is fetched per injection; the fragment, not this class, decides when to
    // call it with its owner and arguments.
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  public static void injectAssistedFactory(VideoSegmentFragment instance,
      VideoSegmentViewModel.VideoSegmentVideModelAssistedFactory assistedFactory) {
    // Direct field write: assistedFactory must stay non-private for this to compile.
    instance.assistedFactory = assistedFactory;
  }
}
