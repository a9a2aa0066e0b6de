/*
 * Wires the SDK's object graph with Dagger. The Builder collects module instances, and
 * GreenlightSDKComponentImpl turns them into a web of providers in a single initialize pass. The
 * component then supplies activity dependencies, the start-up task set and the prerequisites. Most
 * providers are wrapped in DoubleCheck, so each object is built once per component on its first
 * get() and shared after that. Data flows from the partner's module (environment, authentication
 * settings, context, listeners, flags) through URL mapping and feature toggles into OkHttp,
 * Retrofit and the API clients, and from there into repositories and view-model factories. The
 * token vault and the logger start as empty placeholders and receive their real providers only
 * once the network chain that needs them exists.
 */
package me.greenlight.partner.di;

import com.google.gson.Gson;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import me.greenlight.dagger.compose.MultibindingDaggerViewModelRegistry;
import me.greenlight.partner.GreenlightSDKEnvironment;
import me.greenlight.partner.GreenlightSDKErrorListener;
import me.greenlight.partner.GreenlightSDKEventListener;
import me.greenlight.partner.authentication.GreenlightSDKAuthentication;
import me.greenlight.partner.data.api.GreenlightApiUrlMapper;
import me.greenlight.partner.data.api.GreenlightApiUrlMapper_Factory;
import me.greenlight.partner.data.api.LearnApiUrlBuilder_Factory;
import me.greenlight.partner.data.application.SDKPackageInfo;
import me.greenlight.partner.data.application.SDKPackageInfo_Factory;
import me.greenlight.partner.data.authentication.EmptyCredentialsStorage_Factory;
import me.greenlight.partner.data.authentication.PartnerTokenProvider_Factory;
import me.greenlight.partner.data.identity.IdentityLoader_Factory;
import me.greenlight.partner.data.identity.UserIdentityMapper_Factory;
import me.greenlight.partner.data.identity.UserIdentityProvider_Factory;
import me.greenlight.partner.data.networking.config.AuthenticationConfigurator_Factory;
import me.greenlight.partner.data.networking.config.CertificatePinnerConfigurator_Factory;
import me.greenlight.partner.data.networking.config.InterceptorsConfigurator_Factory;
import me.greenlight.partner.data.networking.config.OkHttpClientConfigurator;
import me.greenlight.partner.data.networking.interceptors.UserAgentInterceptor_Factory;
import me.greenlight.partner.data.repository.FamilyRepository;
import me.greenlight.partner.data.repository.FamilyRepositoryImpl_Factory;
import me.greenlight.partner.data.repository.LearnRepository;
import me.greenlight.partner.data.repository.LearnRepositoryProxy_Factory;
import me.greenlight.partner.data.repository.PartnerRepository;
import me.greenlight.partner.data.repository.PartnerRepositoryImpl_Factory;
import me.greenlight.partner.data.repository.UserRepositoryImpl_Factory;
import me.greenlight.partner.logging.BackendProxyLogger_Factory;
import me.greenlight.partner.logging.GreenlightLoggerAdapter_Factory;
import me.greenlight.partner.logging.PartnerLoggingConfig;
import me.greenlight.partner.logging.SDKLogger;
import me.greenlight.partner.startup.SDKInitializer;
import me.greenlight.partner.startup.prerequisite.DeleteStoredTokenPrerequisite;
import me.greenlight.partner.startup.prerequisite.SDKPrerequisites;
import me.greenlight.partner.startup.tasks.AndroidThreeTenStartUpTask;
import me.greenlight.partner.startup.tasks.GLLogStartUpTask;
import me.greenlight.partner.startup.tasks.IdentityProviderStartUpTask;
import me.greenlight.partner.startup.tasks.LearnSDKStartUpTask;
import me.greenlight.partner.startup.tasks.MoveMoneySDKStartUpTask;
import me.greenlight.partner.ui.PartnerActivity;
import me.greenlight.partner.ui.PartnerActivity_MembersInjector;
import me.greenlight.partner.ui.childdashboard.ChildDashboardViewModel;
import me.greenlight.partner.ui.childdashboard.ChildDashboardViewModel_Factory;
import me.greenlight.partner.ui.childdashboard.ChildDashboardViewModel_Factory_Impl;
import me.greenlight.partner.ui.learn.LearnLoadingViewModel;
import me.greenlight.partner.ui.learn.LearnLoadingViewModel_Factory;
import me.greenlight.partner.ui.learn.LearnLoadingViewModel_Factory_Impl;
import me.greenlight.partner.ui.legacy.GreenlightAdapterActivity;
import me.greenlight.partner.ui.legacy.GreenlightAdapterActivity_MembersInjector;
import me.greenlight.partner.ui.setup.SetUpViewModel;
import me.greenlight.partner.ui.setup.SetUpViewModel_Factory;
import me.greenlight.partner.ui.setup.SetUpViewModel_Factory_Impl;
import me.greenlight.platform.authentication.v2.AccessTokenApi;
import me.greenlight.platform.authentication.v2.AccessTokenVault;
import me.greenlight.platform.authentication.v2.GreenlightAuthenticator;
import me.greenlight.platform.authentication.v2.TokenRefresher;
import me.greenlight.platform.featuretoggle.BaseFeatureToggleProvider;
import me.greenlight.platform.foundation.Networking;
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider;
import me.greenlight.platform.foundation.identity.IdentityProvider;
import me.greenlight.platform.foundation.log.Logger;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Instances come only from builder(); the private constructor keeps this holder from being
 * instantiated.
 */
public final class DaggerGreenlightSDKComponent {
  private DaggerGreenlightSDKComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one provider per binding. The public fields are written only by initialize, so a
   * component is usable only after its constructor has run.
   */
  public static final class GreenlightSDKComponentImpl implements GreenlightSDKComponent {
    public Provider<GreenlightSDKAuthentication> authenticationConfiguration;
    public Provider<GreenlightSDKEnvironment> environment;
    public Provider<PartnerLoggingConfig> partnerLoggingConfig;
    public PartnerTokenProvider_Factory partnerTokenProvider;
    /**
     * Placeholder provider whose delegate is set near the end of initialize; calling get() on it
     * before that point would fail.
     */
    public DelegateFactory accessTokenVault;
    public Provider<TokenRefresher> tokenRefresher;
    public Provider<WeakReference<GreenlightSDKEventListener>>
        eventListener;
    public Provider<BaseFeatureToggleProvider.FeatureToggleDataSource> partnerFeaturesDataSources;
    public Provider<BaseFeatureToggleProvider.FeatureToggleDataSource> localSDKFeaturesDataSources;
    public Provider<FeatureToggleProvider> featureToggleProvider;
    public Provider<OkHttpClientConfigurator> authenticationConfigurator;
    /**
     * Not wrapped in DoubleCheck, so every get() calls the module's provideApplicationContext
     * again.
     */
    public GreenlightSDKModule_ProvideApplicationContextFactory applicationContext;
    public Provider<SDKPackageInfo> sdkPackageInfo;
    public Provider<OkHttpClientConfigurator> interceptorsConfigurator;
    public Provider<OkHttpClientConfigurator> certificatePinnerConfigurator;
    public Provider<OkHttpClient> okHttpClient;
    public Provider<Gson> gson;
    public Provider<Retrofit.Builder> retrofit;
    public Provider<SDKLogger> sdkLogger;
    /**
     * Placeholder like accessTokenVault. It is filled with a cached GreenlightLoggerAdapter over
     * sdkLogger, and the cast to Logger in createSDKInitializer relies on that.
     */
    public DelegateFactory logger;
    public Provider<WeakReference<GreenlightSDKErrorListener>> errorListener;

    public Provider<ChildDashboardViewModel.Factory> childDashboardViewModelFactory;

    public Provider<LearnLoadingViewModel.Factory> learnLoadingViewModelFactory;

    public Provider<SetUpViewModel.Factory> setUpViewModelFactory;


    /**
     * Builds every provider in dependency order. Each field must be assigned before it is passed
     * into a later create call, because a factory captures the provider reference it receives at
     * creation time. Nothing is instantiated here; objects are built lazily on their first get().
     * For example, tokenRefresher and greenlightAuthenticator capture the empty vault and logger
     * placeholders, which are filled only after sdkLogger exists. sdkLogger in turn needs
     * retrofit, then okHttpClient, and through authenticationConfigurator the authenticator
     * itself.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final GreenlightSDKModule greenlightSDKModuleParam,
        final NetworkModule networkModuleParam, final ApiModule apiModuleParam,
        final AuthenticationModule authenticationModuleParam,
        final FeatureToggleModule featureToggleModuleParam,
        final LoggingModule loggingModuleParam, final LearnModule learnModuleParam,
        final InitializationModule initializationModuleParam) {
      // Cached because partnerTokenProvider, which is not cached, is built over this provider and
      // the logging config.
      this.authenticationConfiguration =
          DoubleCheck.provider(GreenlightSDKModule_ProvideAuthenticationConfigurationFactory.create(greenlightSDKModuleParam));
      this.partnerLoggingConfig = DoubleCheck.provider(LoggingModule_ProvidePartnerLoggingConfigFactory.create(loggingModuleParam));
      // Left without DoubleCheck, so each get() builds a new token provider over the two cached
      // configs.
      this.partnerTokenProvider = PartnerTokenProvider_Factory.create(authenticationConfiguration, partnerLoggingConfig);
      // The token vault and the logger depend on each other through the network graph; their delegates are set further down.
      this.accessTokenVault = new DelegateFactory();
      this.environment = DoubleCheck.provider(GreenlightSDKModule_ProvideEnvironmentFactory.create(greenlightSDKModuleParam));
      // Not cached: every get() makes a fresh mapper from the cached environment. The token API,
      // two of the Retrofit builders and the Learn URL builder all share this factory.
      this.apiUrlMapper = GreenlightApiUrlMapper_Factory.create(environment);
      this.accessTokenApi = DoubleCheck.provider(ApiModule_ProvideAccessTokenApiFactory.create(apiModuleParam, apiUrlMapper));
      this.logger = new DelegateFactory();
      // Can capture logger only because the placeholder was created on the line above; reordering
      // these lines would pass a null field.
      this.tokenRefresher = DoubleCheck.provider(AuthenticationModule_ProvideTokenRefresherFactory.create(authenticationModuleParam, accessTokenApi, logger));
      this.eventListener = DoubleCheck.provider(GreenlightSDKModule_ProvideEventListenerFactory.create(greenlightSDKModuleParam));
      // Combines the partner token provider, an empty credentials store, the vault placeholder,
      // the refresher and the logger placeholder; both placeholders must be filled before the
      // authenticator's first get().
      this.greenlightAuthenticator =
          DoubleCheck.provider(AuthenticationModule_ProvideGreenlightAuthenticatorFactory.create(authenticationModuleParam, partnerTokenProvider, EmptyCredentialsStorage_Factory.create(), accessTokenVault, tokenRefresher, logger));
      // The partner's feature flags are cached and turned into one toggle data source.
      this.partnerFeaturesDataSources = DoubleCheck.provider(FeatureToggleModule_ProvidePartnerFeaturesDataSourcesFactory.create(featureToggleModuleParam, DoubleCheck.provider(GreenlightSDKModule_ProvideFeatureFlagsFactory.create(greenlightSDKModuleParam))));
      this.localSDKFeaturesDataSources = DoubleCheck.provider(FeatureToggleModule_ProvideLocalSDKFeaturesDataSourcesFactory.create(featureToggleModuleParam));
      // The toggle provider receives a set built from exactly two single providers, partner and
      // local SDK; in builder(2, 0) the 2 counts single providers and the 0 counts collection
      // providers.
      this.featureToggleProvider = DoubleCheck.provider(FeatureToggleModule_ProvideFeatureToggleProviderFactory.create(featureToggleModuleParam, SetFactory.<BaseFeatureToggleProvider.FeatureToggleDataSource>builder(2, 0).addProvider(partnerFeaturesDataSources).addProvider(localSDKFeaturesDataSources).build()));
      // The access-token interceptor and the authenticator together form the authentication
      // configurator. This is the link that makes the HTTP client depend on the vault and logger
      // placeholders.
      this.authenticationConfigurator = (Provider) DoubleCheck.provider(AuthenticationConfigurator_Factory.create(DoubleCheck.provider(AuthenticationModule_ProvideGreenlightAccessTokenInterceptorFactory.create(authenticationModuleParam, greenlightAuthenticator, featureToggleProvider)), greenlightAuthenticator));
      this.applicationContext = GreenlightSDKModule_ProvideApplicationContextFactory.create(greenlightSDKModuleParam);
      this.sdkPackageInfo = DoubleCheck.provider(SDKPackageInfo_Factory.create(applicationContext));
      // A local variable, because only the interceptors configurator uses the user-agent
      // interceptor.
      Provider userAgentInterceptor = DoubleCheck.provider(UserAgentInterceptor_Factory.create(sdkPackageInfo));
      this.interceptorsConfigurator = (Provider) DoubleCheck.provider(InterceptorsConfigurator_Factory.create(environment, userAgentInterceptor, sdkPackageInfo, applicationContext));
      this.certificatePinnerConfigurator = (Provider) DoubleCheck.provider(CertificatePinnerConfigurator_Factory.create());
      // The client is configured by a set of three configurators: authentication, interceptors and
      // certificate pinning. The 3 passed to builder is the count of single providers added.
      this.okHttpClient =
          DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, SetFactory.<OkHttpClientConfigurator>builder(3, 0).addProvider(authenticationConfigurator).addProvider(interceptorsConfigurator).addProvider(certificatePinnerConfigurator).build()));
      this.gson = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
      this.retrofit = DoubleCheck.provider(NetworkModule_ProvideRetrofitWithGreenlightConfigFactory.create(networkModuleParam, okHttpClient, gson, apiUrlMapper));
      // The backend-proxy logger sends logs through the Retrofit chain, which is why the logger
      // cannot exist before the HTTP client does.
      this.sdkLogger = (Provider) DoubleCheck.provider(BackendProxyLogger_Factory.create(DoubleCheck.provider(ApiModule_ProvideLogsApiFactory.create(apiModuleParam, retrofit)), featureToggleProvider, partnerLoggingConfig));
      GreenlightLoggerAdapter_Factory greenlightLoggerAdapterProvider = GreenlightLoggerAdapter_Factory.create(sdkLogger);
      // From here on, logger.get() works, and every holder of the placeholder shares the same
      // cached adapter.
      DelegateFactory.setDelegate(logger, DoubleCheck.provider(greenlightLoggerAdapterProvider));
      Provider tokenVaultPreferences = DoubleCheck.provider(AuthenticationModule_ProvideTokenVaultPreferencesFactory.create(authenticationModuleParam, applicationContext));
      // The vault is built with the now-filled logger and the cached token preferences from the
      // application context. Setting this delegate closes the cycle before any object is
      // requested.
      DelegateFactory.setDelegate(accessTokenVault, DoubleCheck.provider(AuthenticationModule_ProvideAccessTokenVaultFactory.create(authenticationModuleParam, logger, tokenVaultPreferences)));
      LearnApiUrlBuilder_Factory learnApiUrlBuilderProvider = LearnApiUrlBuilder_Factory.create(apiUrlMapper);
      this.networking = DoubleCheck.provider(NetworkModule_ProvideNetworkingFactory.create(networkModuleParam, okHttpClient, applicationContext, learnApiUrlBuilderProvider));
      // Identity comes from a user API on a separate Retrofit instance with the legacy
      // configuration, which shares the same OkHttp client, Gson and URL mapper.
      this.identityProvider = (Provider) DoubleCheck.provider(UserIdentityProvider_Factory.create(IdentityLoader_Factory.create((Provider) DoubleCheck.provider(UserRepositoryImpl_Factory.create(DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(apiModuleParam, DoubleCheck.provider(NetworkModule_ProvideRetrofitWithGreenlightLegacyConfigFactory.create(networkModuleParam, okHttpClient, gson, apiUrlMapper)))))), UserIdentityMapper_Factory.create(), sdkLogger)));
      // Not cached. The set-up view-model factory wraps the initialization updates dispatcher
      // factory.
      this.setUpViewModelFactory = SetUpViewModel_Factory_Impl.create(SetUpViewModel_Factory.create(InitializationModule_ProvideInitializationUpdatesDispatcherFactory.create(initializationModuleParam)));
      // The family repository uses a third Retrofit instance, built from the environment rather
      // than the URL mapper, and also depends on the identity provider.
      this.familyRepository = (Provider) DoubleCheck.provider(FamilyRepositoryImpl_Factory.create(DoubleCheck.provider(ApiModule_ProvideFamilyApiFactory.create(apiModuleParam, DoubleCheck.provider(NetworkModule_ProvideRetrofitWithSDKConfigFactory.create(networkModuleParam, okHttpClient, environment)))), identityProvider));
      this.learnRepository = (Provider) DoubleCheck.provider(LearnRepositoryProxy_Factory.create(DoubleCheck.provider(LearnModule_ProvideLearnUserProfileRepositoryFactory.create(learnModuleParam))));
      this.partnerRepository = (Provider) DoubleCheck.provider(PartnerRepositoryImpl_Factory.create(DoubleCheck.provider(ApiModule_ProvidePartnerApiFactory.create(apiModuleParam, retrofit))));
      this.errorListener = DoubleCheck.provider(GreenlightSDKModule_ProvideErrorListenerFactory.create(greenlightSDKModuleParam));
      // The child dashboard factory draws on all three repositories, the SDK logger and both
      // listeners, so each of these must be assigned above this line.
      this.childDashboardViewModelFactory = ChildDashboardViewModel_Factory_Impl.create(ChildDashboardViewModel_Factory.create(familyRepository, learnRepository, partnerRepository, sdkLogger, errorListener, eventListener));
      this.learnLoadingViewModelFactory = LearnLoadingViewModel_Factory_Impl.create(LearnLoadingViewModel_Factory.create(learnRepository, familyRepository));
    }

    public Provider<Networking> networking;

    public Provider<IdentityProvider> identityProvider;

    public Provider<FamilyRepository> familyRepository;

    public Provider<LearnRepository> learnRepository;

    public Provider<PartnerRepository> partnerRepository;

    public Provider<AccessTokenApi> accessTokenApi;

    public GreenlightApiUrlMapper_Factory apiUrlMapper;

    public Provider<GreenlightAuthenticator> greenlightAuthenticator;

    /**
     * All wiring happens at construction. The module arguments are not kept; only the providers
     * built from them are.
     */
    public GreenlightSDKComponentImpl(GreenlightSDKModule greenlightSDKModuleParam,
        NetworkModule networkModuleParam, ApiModule apiModuleParam,
        AuthenticationModule authenticationModuleParam,
        FeatureToggleModule featureToggleModuleParam, LoggingModule loggingModuleParam,
        LearnModule learnModuleParam, InitializationModule initializationModuleParam) {
      initialize(greenlightSDKModuleParam, networkModuleParam, apiModuleParam, authenticationModuleParam, featureToggleModuleParam, loggingModuleParam, learnModuleParam, initializationModuleParam);

    }

    @Override
    public final void inject(PartnerActivity partnerActivity) {
      // The registry gets an empty first map and a three-entry map keyed by each view model's
      // Factory interface class, mapped to the provider of that factory.
      PartnerActivity_MembersInjector.injectViewModelRegistry(partnerActivity, new MultibindingDaggerViewModelRegistry(Collections.emptyMap(), (Map) MapBuilder.newMapBuilder(3).put(SetUpViewModel.Factory.class, setUpViewModelFactory).put(ChildDashboardViewModel.Factory.class, childDashboardViewModelFactory).put(LearnLoadingViewModel.Factory.class, learnLoadingViewModelFactory).build()));
      // The listener is passed as the cached WeakReference, so this reference alone does not keep
      // the partner's listener reachable.
      PartnerActivity_MembersInjector.injectEventListener(partnerActivity, eventListener.get());
    }

    @Override
    public final void inject(GreenlightAdapterActivity greenlightAdapterActivity) {
      GreenlightAdapterActivity_MembersInjector.injectEventListener(greenlightAdapterActivity, eventListener.get());
    }

    @Override
    public final SDKInitializer createSDKInitializer() {
      // Each call returns a new initializer holding a new set of five tasks. The networking,
      // toggle, identity and logger objects inside those tasks are the component's cached
      // instances, built at this point if they were not built before. The move-money task gets its
      // own URL mapper, made directly from the current environment.
      return new SDKInitializer((Set) SetBuilder.newSetBuilder(5).add(new MoveMoneySDKStartUpTask(new GreenlightApiUrlMapper(environment.get()), networking.get())).add(new AndroidThreeTenStartUpTask()).add(new LearnSDKStartUpTask(networking.get(), featureToggleProvider.get(), identityProvider.get())).add(new IdentityProviderStartUpTask(identityProvider.get())).add(new GLLogStartUpTask((Logger) logger.get())).build());
    }

    @Override
    public final SDKPrerequisites createSDKPrerequisites() {
      // Returns a one-element set holding a task that deletes the stored token from the cached
      // vault.
      return new SDKPrerequisites(Collections.singleton(new DeleteStoredTokenPrerequisite((AccessTokenVault) accessTokenVault.get())));
    }
  }

  /**
   * Collects module instances. Only the GreenlightSDKModule must be supplied; every other module
   * falls back to a default-constructed instance in build().
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private ApiModule apiModule;

    private GreenlightSDKModule greenlightSDKModule;

    private AuthenticationModule authenticationModule;

    private FeatureToggleModule featureToggleModule;

    private LoggingModule loggingModule;

    private LearnModule learnModule;

    private InitializationModule initializationModule;

    private Builder() {
    }

    /**
     * Each setter rejects null with a NullPointerException, overwrites any earlier value and
     * returns this for chaining.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder greenlightSDKModule(GreenlightSDKModule greenlightSDKModule) {
      this.greenlightSDKModule = Preconditions.checkNotNull(greenlightSDKModule);
      return this;
    }

    public Builder authenticationModule(AuthenticationModule authenticationModule) {
      this.authenticationModule = Preconditions.checkNotNull(authenticationModule);
      return this;
    }

    public Builder featureToggleModule(FeatureToggleModule featureToggleModule) {
      this.featureToggleModule = Preconditions.checkNotNull(featureToggleModule);
      return this;
    }

    public Builder loggingModule(LoggingModule loggingModule) {
      this.loggingModule = Preconditions.checkNotNull(loggingModule);
      return this;
    }

    public Builder learnModule(LearnModule learnModule) {
      this.learnModule = Preconditions.checkNotNull(learnModule);
      return this;
    }

    public Builder initializationModule(InitializationModule initializationModule) {
      this.initializationModule = Preconditions.checkNotNull(initializationModule);
      return this;
    }

    public GreenlightSDKComponent build() {
      // Fails with IllegalStateException when greenlightSDKModule was never set, since the
      // environment, context, authentication settings and listeners are all provided from it.
      Preconditions.checkBuilderRequirement(greenlightSDKModule, GreenlightSDKModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (authenticationModule == null) {
        this.authenticationModule = new AuthenticationModule();
      }
      if (featureToggleModule == null) {
        this.featureToggleModule = new FeatureToggleModule();
      }
      if (loggingModule == null) {
        this.loggingModule = new LoggingModule();
      }
      if (learnModule == null) {
        this.learnModule = new LearnModule();
      }
      if (initializationModule == null) {
        this.initializationModule = new InitializationModule();
      }
      // Every build() creates a separate component with its own cached instances, but it reuses
      // the same module instances, including any defaults filled in by an earlier build.
      return new GreenlightSDKComponentImpl(greenlightSDKModule, networkModule, apiModule, authenticationModule, featureToggleModule, loggingModule, learnModule, initializationModule);
    }
  }
}
