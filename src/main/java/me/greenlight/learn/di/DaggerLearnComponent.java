/*
 * Builds the learn feature's object graph with Dagger. Builder collects the modules, requiring a
 * LearnModule and defaulting the network and shared-preferences modules, and LearnComponentImpl
 * wires the providers in initialize. Networking, the Apollo client, both preference stores,
 * analytics, schedulers and the ViewModel factory are wrapped in DoubleCheck, so each component
 * keeps one of each; repositories and most view models are built fresh on each request. The inject
 * methods fill fields on fragments, the SDK holder and the profile manager, either with the shared
 * ViewModelFactory, backed by a map of nine view-model classes, or with view models constructed on
 * the spot.
 */
package me.greenlight.learn.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import me.greenlight.learn.data.UserProfileManager;
import me.greenlight.learn.data.UserProfileManager_MembersInjector;
import me.greenlight.learn.data.repository.CertificateRepositoryImpl;
import me.greenlight.learn.data.repository.CoinRedemptionRepositoryImpl;
import me.greenlight.learn.data.repository.CoinRedemptionRepositoryImpl_Factory;
import me.greenlight.learn.data.repository.LearnUserProfileRepositoryImpl;
import me.greenlight.learn.data.repository.LessonRepositoryImpl;
import me.greenlight.learn.data.repository.LessonRepositoryImpl_Factory;
import me.greenlight.learn.data.repository.SegmentRepositoryImpl;
import me.greenlight.learn.data.repository.SegmentRepositoryImpl_Factory;
import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceParentFragment;
import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceParentFragment_MembersInjector;
import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceViewModel;
import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceViewModel_Factory;
import me.greenlight.learn.ui.firsttimeexp.FirstTimeExperienceViewModel_MembersInjector;
import me.greenlight.learn.ui.home.LearnHomeFragment;
import me.greenlight.learn.ui.home.LearnHomeFragment_MembersInjector;
import me.greenlight.learn.ui.home.LearnHomeViewModel;
import me.greenlight.learn.ui.home.LearnHomeViewModel_Factory;
import me.greenlight.learn.ui.parentvisibility.ParentVisibilityHostFragment;
import me.greenlight.learn.ui.parentvisibility.ParentVisibilityHostFragment_MembersInjector;
import me.greenlight.learn.ui.parentvisibility.ParentVisibilityViewModel;
import me.greenlight.learn.ui.parentvisibility.ParentVisibilityViewModel_Factory;
import me.greenlight.learn.ui.parentvisibility.details.BaseParentVisibilityDetailsFragment;
import me.greenlight.learn.ui.parentvisibility.details.BaseParentVisibilityDetailsFragment_MembersInjector;
import me.greenlight.learn.ui.parentvisibility.details.ParentVisibilityDetailsViewModel;
import me.greenlight.learn.ui.parentvisibility.details.ParentVisibilityDetailsViewModel_Factory;
import me.greenlight.learn.ui.parentvisibility.home.ParentVisibilityHomeFragment;
import me.greenlight.learn.ui.parentvisibility.home.ParentVisibilityHomeFragment_MembersInjector;
import me.greenlight.learn.ui.parentvisibility.home.ParentVisibilityHomeViewModel;
import me.greenlight.learn.ui.parentvisibility.home.ParentVisibilityHomeViewModel_Factory;
import me.greenlight.learn.ui.reward.congratsflyup.CongratsFlyUpViewModel;
import me.greenlight.learn.ui.reward.congratsflyup.CongratsFlyUpViewModel_Factory;
import me.greenlight.learn.ui.segment.binary.BinarySegmentFragment;
import me.greenlight.learn.ui.segment.binary.BinarySegmentFragment_MembersInjector;
import me.greenlight.learn.ui.segment.binary.BinarySegmentViewModel;
import me.greenlight.learn.ui.segment.binary.BinarySegmentViewModel_Factory;
import me.greenlight.learn.ui.segment.intro.IntroSegmentFragment;
import me.greenlight.learn.ui.segment.intro.IntroSegmentFragment_MembersInjector;
import me.greenlight.learn.ui.segment.intro.IntroSegmentViewModel;
import me.greenlight.learn.ui.segment.multiplechoice.MultipleChoiceSegmentFragment;
import me.greenlight.learn.ui.segment.multiplechoice.MultipleChoiceSegmentFragment_MembersInjector;
import me.greenlight.learn.ui.segment.multiplechoice.MultipleChoiceSegmentViewModel;
import me.greenlight.learn.ui.segment.multiplechoice.MultipleChoiceSegmentViewModel_Factory;
import me.greenlight.learn.ui.segment.outro.OutroSegmentFragment;
import me.greenlight.learn.ui.segment.outro.OutroSegmentFragment_MembersInjector;
import me.greenlight.learn.ui.segment.outro.OutroSegmentViewModel;
import me.greenlight.learn.ui.segment.outro.RedeemFlyUp;
import me.greenlight.learn.ui.segment.scenario.ScenarioSegmentFragment;
import me.greenlight.learn.ui.segment.scenario.ScenarioSegmentFragment_MembersInjector;
import me.greenlight.learn.ui.segment.scenario.ScenarioSegmentViewModel;
import me.greenlight.learn.ui.segment.scenario.ScenarioSegmentViewModel_Factory;
import me.greenlight.learn.ui.segment.video.VideoSegmentFragment;
import me.greenlight.learn.ui.segment.video.VideoSegmentFragment_MembersInjector;
import me.greenlight.learn.ui.segment.video.VideoSegmentViewModel;
import me.greenlight.learn.ui.segment.video.VideoSegmentViewModel_Factory_Factory;
import me.greenlight.learn.ui.segment.video.VideoSegmentViewModel_VideoSegmentVideModelAssistedFactory_Impl;
import me.greenlight.learn.ui.segment.wrapper.SegmentWrapperFragment;
import me.greenlight.learn.ui.segment.wrapper.SegmentWrapperFragment_MembersInjector;
import me.greenlight.learn.ui.segment.wrapper.SegmentWrapperViewModel;
import me.greenlight.learn.ui.segment.wrapper.SegmentWrapperViewModel_Factory;
import me.greenlight.learn.util.LearnSharePreferences;
import me.greenlight.learn.util.LearnSharePreferences_Factory;
import me.greenlight.platform.arch.SchedulersProvider;
import me.greenlight.platform.foundation.Analytics;
import me.greenlight.platform.foundation.Networking;

public final class DaggerLearnComponent {
  private DaggerLearnComponent() {
  }

  /**
   * Returns a new Builder on every call, so components built from separate builders share no
   * cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required: build throws when this is still null.
     */
    private LearnModule learnModule;

    /**
     * Optional: build substitutes a new LearnNetworkModule when none was set.
     */
    private LearnNetworkModule learnNetworkModule;

    /**
     * Optional: build substitutes a new SharedPreferencesModule when none was set.
     */
    private SharedPreferencesModule sharedPreferencesModule;

    private Builder() {
    }

    /**
     * Rejects null but stores nothing, because dispatchers are taken from
     * DispatcherModule.INSTANCE through static factory calls; passing a module here changes no
     * binding.
     */
    @Deprecated
    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    /**
     * Each module setter throws NullPointerException on null and returns the builder for chaining;
     * calling it twice keeps only the last module.
     */
    public Builder learnModule(LearnModule learnModule) {
      this.learnModule = Preconditions.checkNotNull(learnModule);
      return this;
    }

    public Builder learnNetworkModule(LearnNetworkModule learnNetworkModule) {
      this.learnNetworkModule = Preconditions.checkNotNull(learnNetworkModule);
      return this;
    }

    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }

    /**
     * Defaults are filled before the component is constructed, so LearnComponentImpl never
     * receives a null module; with no learnModule set, checkBuilderRequirement throws
     * IllegalStateException before anything is built.
     */
    public LearnComponent build() {
      Preconditions.checkBuilderRequirement(learnModule, LearnModule.class);
      if (learnNetworkModule == null) {
        this.learnNetworkModule = new LearnNetworkModule();
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      return new LearnComponentImpl(learnModule, learnNetworkModule, sharedPreferencesModule);
    }
  }

  /**
   * The component itself: its provider fields are assigned once, from the constructor, and are
   * then read by the builder methods and inject methods below.
   */
  public static final class LearnComponentImpl implements LearnComponent {
    /**
     * Self-reference fixed at construction, so it is never null.
     */
    public final LearnComponentImpl component = this;

    public Provider<Networking> networkingProvider;

    /**
     * Cached by DoubleCheck, so every repository this component builds shares one ApolloClient.
     */
    public Provider<ApolloClient> provideApolloClientProvider;

    public Provider<Context> provideApplicationContextProvider;

    public Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Both preference providers are derived from the same application-context provider.
     */
    public Provider<SharedPreferences> provideEncryptedSharedPreferencesProvider;

    public Provider<Analytics> analyticsInterfaceProvider;

    public Provider<SchedulersProvider> schedulersProvider;

    /**
     * Not wrapped in DoubleCheck: each get goes back through LearnSharePreferences_Factory rather
     * than returning a cached instance.
     */
    public Provider<LearnSharePreferences> learnSharePreferencesProvider;

    public Provider<LessonRepositoryImpl> lessonRepositoryImplProvider;

    public Provider<LearnHomeViewModel> learnHomeViewModelProvider;

    public Provider<SegmentRepositoryImpl> segmentRepositoryImplProvider;

    public Provider<SegmentWrapperViewModel> segmentWrapperViewModelProvider;

    public Provider<BinarySegmentViewModel> binarySegmentViewModelProvider;

    public Provider<MultipleChoiceSegmentViewModel> multipleChoiceSegmentViewModelProvider;

    public Provider<ScenarioSegmentViewModel> scenarioSegmentViewModelProvider;

    public Provider<ParentVisibilityViewModel> parentVisibilityViewModelProvider;

    public Provider<ParentVisibilityHomeViewModel> parentVisibilityHomeViewModelProvider;

    public Provider<ParentVisibilityDetailsViewModel> parentVisibilityDetailsViewModelProvider;

    public Provider<CoinRedemptionRepositoryImpl> coinRedemptionRepositoryImplProvider;

    public Provider<CongratsFlyUpViewModel> congratsFlyUpViewModelProvider;

    /**
     * Maps each of the nine view-model classes to its provider; the ViewModelFactory is built from
     * this map.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * One ViewModelFactory per component, reused by every fragment that has a factory injected.
     */
    public Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Held by its concrete type because the assisted-factory Impl is created from it.
     */
    public VideoSegmentViewModel_Factory_Factory videoSegmentViewModel_FactoryFactoryProvider;

    public Provider<VideoSegmentViewModel.VideoSegmentVideModelAssistedFactory> videoSegmentVideModelAssistedFactoryProvider;

    public LearnComponentImpl(LearnModule learnModuleParam,
        LearnNetworkModule learnNetworkModuleParam,
        SharedPreferencesModule sharedPreferencesModuleParam) {
      // All providers are set here, before any inject or builder method can be called on the new
      // component.
      initialize(learnModuleParam, learnNetworkModuleParam, sharedPreferencesModuleParam);

    }

    /**
     * Repository builders like this one return a new object on every call; only the ApolloClient
     * read from its provider is shared, and the IO dispatcher comes from the static
     * DispatcherModule call.
     */
    public final CertificateRepositoryImpl certificateRepositoryImpl() {
      return new CertificateRepositoryImpl(provideApolloClientProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    public final CoinRedemptionRepositoryImpl coinRedemptionRepositoryImpl() {
      return new CoinRedemptionRepositoryImpl(provideApolloClientProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Built outside congratsFlyUpViewModelProvider, so this instance is distinct from any one the
     * map's provider returns for CongratsFlyUpViewModel.
     */
    public final CongratsFlyUpViewModel congratsFlyUpViewModel() {
      return new CongratsFlyUpViewModel(schedulersProvider.get(), coinRedemptionRepositoryImpl(), analyticsInterfaceProvider.get());
    }

    /**
     * Two phases: constructor arguments first, then injectFirstTimeExperienceViewModel sets the
     * analytics field, so the object is complete only after both steps.
     */
    public final FirstTimeExperienceViewModel firstTimeExperienceViewModel() {
      return injectFirstTimeExperienceViewModel(FirstTimeExperienceViewModel_Factory.newInstance(segmentRepositoryImpl(), learnUserProfileRepositoryImpl(), schedulersProvider.get()));
    }

    /**
     * Not in the view-model map; it is passed straight to IntroSegmentFragment by
     * injectIntroSegmentFragment.
     */
    public final IntroSegmentViewModel introSegmentViewModel() {
      return new IntroSegmentViewModel(analyticsInterfaceProvider.get(), segmentRepositoryImpl(), schedulersProvider.get());
    }

    /**
     * Reads both cached preference providers, so every LearnSharePreferences built here wraps the
     * same two SharedPreferences objects.
     */
    public final LearnSharePreferences learnSharePreferences() {
      return new LearnSharePreferences(provideSharedPreferencesProvider.get(), provideEncryptedSharedPreferencesProvider.get());
    }

    public final LearnUserProfileRepositoryImpl learnUserProfileRepositoryImpl() {
      return new LearnUserProfileRepositoryImpl(provideApolloClientProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Builds its own segment and certificate repositories, so neither is shared with other view
     * models.
     */
    public final OutroSegmentViewModel outroSegmentViewModel() {
      return new OutroSegmentViewModel(analyticsInterfaceProvider.get(), segmentRepositoryImpl(), certificateRepositoryImpl(), schedulersProvider.get());
    }

    public final SegmentRepositoryImpl segmentRepositoryImpl() {
      return new SegmentRepositoryImpl(provideApolloClientProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Order matters: each provider is created from providers assigned above it, and moving a line
     * above its dependencies would pass a null provider into a factory. For example,
     * provideApolloClientProvider needs networkingProvider, and both preference providers need
     * provideApplicationContextProvider.
     */
    public final void initialize(final LearnModule learnModuleParam,
        final LearnNetworkModule learnNetworkModuleParam,
        final SharedPreferencesModule sharedPreferencesModuleParam) {
      this.networkingProvider = DoubleCheck.provider(LearnModule_NetworkFactory.create(learnModuleParam));
      this.provideApolloClientProvider = DoubleCheck.provider(LearnNetworkModule_ProvideApolloClientFactory.create(learnNetworkModuleParam, networkingProvider));
      this.provideApplicationContextProvider = DoubleCheck.provider(LearnModule_ProvideApplicationContextFactory.create(learnModuleParam));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSharedPreferencesFactory.create(sharedPreferencesModuleParam, provideApplicationContextProvider));
      this.provideEncryptedSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideEncryptedSharedPreferencesFactory.create(sharedPreferencesModuleParam, provideApplicationContextProvider));
      this.analyticsInterfaceProvider = DoubleCheck.provider(LearnModule_AnalyticsInterfaceFactory.create(learnModuleParam));
      this.schedulersProvider = DoubleCheck.provider(LearnModule_SchedulersFactory.create(learnModuleParam));
      // Captures the two cached preference providers, so it must follow them.
      this.learnSharePreferencesProvider = LearnSharePreferences_Factory.create(provideSharedPreferencesProvider, provideEncryptedSharedPreferencesProvider);
      this.lessonRepositoryImplProvider = LessonRepositoryImpl_Factory.create(provideApolloClientProvider, DispatcherModule_ProvidesIoDispatcherFactory.create(), learnSharePreferencesProvider);
      // The raw Provider cast lets the Impl-typed provider be passed where the factory's parameter
      // has a different type argument; only the compile-time generic check is bypassed.
      this.learnHomeViewModelProvider = LearnHomeViewModel_Factory.create(schedulersProvider, (Provider) lessonRepositoryImplProvider, analyticsInterfaceProvider);
      this.segmentRepositoryImplProvider = SegmentRepositoryImpl_Factory.create(provideApolloClientProvider, DispatcherModule_ProvidesIoDispatcherFactory.create());
      this.segmentWrapperViewModelProvider = SegmentWrapperViewModel_Factory.create((Provider) segmentRepositoryImplProvider, schedulersProvider);
      // These view-model factories take only the schedulers provider and are not wrapped in
      // DoubleCheck.
      this.binarySegmentViewModelProvider = BinarySegmentViewModel_Factory.create(schedulersProvider);
      this.multipleChoiceSegmentViewModelProvider = MultipleChoiceSegmentViewModel_Factory.create(schedulersProvider);
      this.scenarioSegmentViewModelProvider = ScenarioSegmentViewModel_Factory.create(schedulersProvider);
      this.parentVisibilityViewModelProvider = ParentVisibilityViewModel_Factory.create(schedulersProvider);
      this.parentVisibilityHomeViewModelProvider = ParentVisibilityHomeViewModel_Factory.create(schedulersProvider, (Provider) lessonRepositoryImplProvider, analyticsInterfaceProvider);
      this.parentVisibilityDetailsViewModelProvider = ParentVisibilityDetailsViewModel_Factory.create(schedulersProvider, analyticsInterfaceProvider);
      this.coinRedemptionRepositoryImplProvider = CoinRedemptionRepositoryImpl_Factory.create(provideApolloClientProvider, DispatcherModule_ProvidesIoDispatcherFactory.create());
      this.congratsFlyUpViewModelProvider = CongratsFlyUpViewModel_Factory.create(schedulersProvider, (Provider) coinRedemptionRepositoryImplProvider, analyticsInterfaceProvider);
      // The capacity of 9 matches the nine put calls; keys are view-model classes and each value
      // is cast to a Provider of ViewModel. A view model missing from these puts cannot be reached
      // through this map.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(LearnHomeViewModel.class, (Provider) learnHomeViewModelProvider).put(SegmentWrapperViewModel.class, (Provider) segmentWrapperViewModelProvider).put(BinarySegmentViewModel.class, (Provider) binarySegmentViewModelProvider).put(MultipleChoiceSegmentViewModel.class, (Provider) multipleChoiceSegmentViewModelProvider).put(ScenarioSegmentViewModel.class, (Provider) scenarioSegmentViewModelProvider).put(ParentVisibilityViewModel.class, (Provider) parentVisibilityViewModelProvider).put(ParentVisibilityHomeViewModel.class, (Provider) parentVisibilityHomeViewModelProvider).put(ParentVisibilityDetailsViewModel.class, (Provider) parentVisibilityDetailsViewModelProvider).put(CongratsFlyUpViewModel.class, (Provider) congratsFlyUpViewModelProvider).build();
      // Must follow the map assignment, since the factory captures the map provider.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      this.videoSegmentViewModel_FactoryFactoryProvider = VideoSegmentViewModel_Factory_Factory.create(schedulersProvider, analyticsInterfaceProvider);
      // Wraps the factory above so VideoSegmentFragment receives an assisted factory that combines
      // schedulers and analytics with the values passed when it is invoked.
      this.videoSegmentVideModelAssistedFactoryProvider = VideoSegmentViewModel_VideoSegmentVideModelAssistedFactory_Impl.create(videoSegmentViewModel_FactoryFactoryProvider);
    }

    /**
     * Fragments of this kind receive the shared ViewModelFactory rather than a view model; the
     * same instance passed in is returned once its field is set.
     */
    public final BaseParentVisibilityDetailsFragment injectBaseParentVisibilityDetailsFragment(
        BaseParentVisibilityDetailsFragment instance) {
      BaseParentVisibilityDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    public final BinarySegmentFragment injectBinarySegmentFragment(BinarySegmentFragment instance) {
      BinarySegmentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    public final FirstTimeExperienceParentFragment injectFirstTimeExperienceParentFragment(
        FirstTimeExperienceParentFragment instance) {
      // Gets a fresh FirstTimeExperienceViewModel, with analytics already injected, on each call.
      FirstTimeExperienceParentFragment_MembersInjector.injectViewModel(instance, firstTimeExperienceViewModel());
      return instance;
    }

    public final FirstTimeExperienceViewModel injectFirstTimeExperienceViewModel(
        FirstTimeExperienceViewModel instance) {
      FirstTimeExperienceViewModel_MembersInjector.injectAnalytics(instance, analyticsInterfaceProvider.get());
      return instance;
    }

    public final IntroSegmentFragment injectIntroSegmentFragment(IntroSegmentFragment instance) {
      IntroSegmentFragment_MembersInjector.injectViewModel(instance, introSegmentViewModel());
      return instance;
    }

    public final LearnHomeFragment injectLearnHomeFragment(LearnHomeFragment instance) {
      LearnHomeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Sets three fields in order: a new profile repository, a new LearnSharePreferences and the
     * shared analytics object.
     */
    public final LearnSDKHolder injectLearnSDKHolder(LearnSDKHolder instance) {
      LearnSDKHolder_MembersInjector.injectLearnUserProfileRepository(instance, learnUserProfileRepositoryImpl());
      LearnSDKHolder_MembersInjector.injectLearnSharePreferences(instance, learnSharePreferences());
      LearnSDKHolder_MembersInjector.injectAnalytics(instance, analyticsInterfaceProvider.get());
      return instance;
    }

    public final MultipleChoiceSegmentFragment injectMultipleChoiceSegmentFragment(
        MultipleChoiceSegmentFragment instance) {
      MultipleChoiceSegmentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Two view models, both freshly built; the congrats one is not taken from the
     * ViewModelFactory.
     */
    public final OutroSegmentFragment injectOutroSegmentFragment(OutroSegmentFragment instance) {
      OutroSegmentFragment_MembersInjector.injectViewModel(instance, outroSegmentViewModel());
      OutroSegmentFragment_MembersInjector.injectCongratsFlyUpViewModel(instance, congratsFlyUpViewModel());
      return instance;
    }

    public final ParentVisibilityHomeFragment injectParentVisibilityHomeFragment(
        ParentVisibilityHomeFragment instance) {
      ParentVisibilityHomeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    public final ParentVisibilityHostFragment injectParentVisibilityHostFragment(
        ParentVisibilityHostFragment instance) {
      ParentVisibilityHostFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    public final ScenarioSegmentFragment injectScenarioSegmentFragment(ScenarioSegmentFragment instance) {
      ScenarioSegmentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    public final SegmentWrapperFragment injectSegmentWrapperFragment(SegmentWrapperFragment instance) {
      SegmentWrapperFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Each injection gives the manager its own newly built profile repository.
     */
    public final UserProfileManager injectUserProfileManager(UserProfileManager instance) {
      UserProfileManager_MembersInjector.injectLearnUserProfileRepository(instance, learnUserProfileRepositoryImpl());
      return instance;
    }

    public final VideoSegmentFragment injectVideoSegmentFragment(VideoSegmentFragment instance) {
      // The assisted factory is read from its provider on each injection.
      VideoSegmentFragment_MembersInjector.injectAssistedFactory(instance, videoSegmentVideModelAssistedFactoryProvider.get());
      return instance;
    }

    /**
     * Has no body: the object passed in is left unchanged.
     */
    @Override
    public void inject(RedeemFlyUp feature) {
    }

    /**
     * Each inject override delegates to its matching inject method and drops the returned
     * instance.
     */
    @Override
    public void inject(LearnSDKHolder learnSDKHolder) {
      injectLearnSDKHolder(learnSDKHolder);
    }

    @Override
    public void inject(LearnHomeFragment learnHomeFragment) {
      injectLearnHomeFragment(learnHomeFragment);
    }

    @Override
    public void inject(SegmentWrapperFragment segmentWrapperFragment) {
      injectSegmentWrapperFragment(segmentWrapperFragment);
    }

    @Override
    public void inject(BinarySegmentFragment binarySegmentFragment) {
      injectBinarySegmentFragment(binarySegmentFragment);
    }

    @Override
    public void inject(MultipleChoiceSegmentFragment multipleChoiceSegmentFragment) {
      injectMultipleChoiceSegmentFragment(multipleChoiceSegmentFragment);
    }

    @Override
    public void inject(ScenarioSegmentFragment scenarioSegmentFragment) {
      injectScenarioSegmentFragment(scenarioSegmentFragment);
    }

    @Override
    public void inject(VideoSegmentFragment videoSegmentFragment) {
      injectVideoSegmentFragment(videoSegmentFragment);
    }

    @Override
    public void inject(IntroSegmentFragment introSegmentFragment) {
      injectIntroSegmentFragment(introSegmentFragment);
    }

    @Override
    public void inject(OutroSegmentFragment outroSegmentFragment) {
      injectOutroSegmentFragment(outroSegmentFragment);
    }

    @Override
    public void inject(UserProfileManager userProfileManager) {
      injectUserProfileManager(userProfileManager);
    }

    @Override
    public void inject(FirstTimeExperienceParentFragment firstTimeExperienceParentFragment) {
      injectFirstTimeExperienceParentFragment(firstTimeExperienceParentFragment);
    }

    @Override
    public void inject(ParentVisibilityHomeFragment parentVisibilityHomeFragment) {
      injectParentVisibilityHomeFragment(parentVisibilityHomeFragment);
    }

    @Override
    public void inject(ParentVisibilityHostFragment parentVisibilityHostFragment) {
      injectParentVisibilityHostFragment(parentVisibilityHostFragment);
    }

    @Override
    public void inject(BaseParentVisibilityDetailsFragment baseParentVisibilityDetailsFragment) {
      injectBaseParentVisibilityDetailsFragment(baseParentVisibilityDetailsFragment);
    }
  }
}
