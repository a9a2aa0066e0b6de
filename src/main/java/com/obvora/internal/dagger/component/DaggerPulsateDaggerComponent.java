/*
 * Builds and holds the SDK's object graph: the builder collects the module instances, the
 * component creates one Provider per binding, and the public accessors hand out the resulting
 * objects. Builder.build insists on the app-context module, fills in every other module with a
 * default instance, and passes all seven to PulsateDaggerComponentImpl. Its initialize method
 * wires each provider from the providers it depends on and wraps each one in DoubleCheck, so an
 * object is created on its first get and then reused for the life of that component. The wiring
 * must run in dependency order, because each factory keeps the provider references it is handed at
 * creation time.
 */
package com.obvora.internal.dagger.component;

import android.app.Application;

import com.google.gson.Gson;
import com.obvora.internal.Pulsate;
import com.obvora.internal.Pulsate_Factory;
import com.obvora.internal.common.PulsateNetworkConnectionMonitor;
import com.obvora.internal.common.PulsateNetworkConnectionMonitor_Factory;
import com.obvora.internal.dagger.module.PulsateAppContextModule;
import com.obvora.internal.dagger.module.PulsateAppContextModule_ApplicationFactory;
import com.obvora.internal.dagger.module.PulsateBaseNetworkModule;
import com.obvora.internal.dagger.module.PulsateBaseNetworkModule_ProvideBaseClientFactory;
import com.obvora.internal.dagger.module.PulsateBaseNetworkModule_ProvideBaseRetrofitFactory;
import com.obvora.internal.dagger.module.PulsateBaseNetworkModule_ProvideGsonFactory;
import com.obvora.internal.dagger.module.PulsateBaseNetworkModule_ProvidePulsateBaseInterceptorsFactory;
import com.obvora.internal.dagger.module.PulsateBaseNetworkModule_ProvidePulsateRequestInterceptorFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvideAppDatabaseFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateBeaconDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateBeaconLogsDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateBeaconRepoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateGeofenceDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateGeofenceLogsDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateGeofenceRepoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateInboxDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateInboxRepoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateJobLogsDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateLocationDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateLocationRepoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateLogsDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateLogsRepoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateSettingsDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateSettingsRepoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateUserDaoFactory;
import com.obvora.internal.dagger.module.PulsateDataManagerModule_ProvidePulsateUserRepoFactory;
import com.obvora.internal.dagger.module.PulsateUseCaseModule;
import com.obvora.internal.dagger.module.PulsateUseCaseModule_ProvidePulsateSettingsUseCasesFactory;
import com.obvora.internal.dagger.module.PulsateUseCaseModule_ProvidePulsateUserUseCasesFactory;
import com.obvora.internal.data.PulsateDataManager;
import com.obvora.internal.data.PulsateDataManager_Factory;
import com.obvora.internal.data.network.PulsateRequestInterceptor;
import com.obvora.internal.data.network.PulsateRequestManager;
import com.obvora.internal.data.network.PulsateRequestManager_Factory;
import com.obvora.internal.data.room.PulsateAppDatabase;
import com.obvora.internal.data.room.PulsateRoomManager;
import com.obvora.internal.data.room.PulsateRoomManager_Factory;
import com.obvora.internal.data.room.beacon.PulsateBeaconDao;
import com.obvora.internal.data.room.beacon.PulsateBeaconRepo;
import com.obvora.internal.data.room.geofence.PulsateGeofenceDao;
import com.obvora.internal.data.room.geofence.PulsateGeofenceRepo;
import com.obvora.internal.data.room.inbox.PulsateInboxDao;
import com.obvora.internal.data.room.inbox.PulsateInboxRepo;
import com.obvora.internal.data.room.location.PulsateLocationDao;
import com.obvora.internal.data.room.location.PulsateLocationRepo;
import com.obvora.internal.data.room.logs.PulsateBeaconLogsDao;
import com.obvora.internal.data.room.logs.PulsateGeofenceLogsDao;
import com.obvora.internal.data.room.logs.PulsateJobLogsDao;
import com.obvora.internal.data.room.logs.PulsateLogsDao;
import com.obvora.internal.data.room.logs.PulsateLogsRepo;
import com.obvora.internal.data.room.settings.PulsateSettingsDao;
import com.obvora.internal.data.room.settings.PulsateSettingsRepo;
import com.obvora.internal.data.room.user.PulsateUserDao;
import com.obvora.internal.data.room.user.PulsateUserRepo;
import com.obvora.internal.features.analytics.PulsateAnalyticsManager;
import com.obvora.internal.features.analytics.PulsateAnalyticsManager_Factory;
import com.obvora.internal.features.analytics.dagger.PulsateAnalyticsModule;
import com.obvora.internal.features.analytics.dagger.PulsateAnalyticsModule_ProvidePulsateAnalyticsDaoFactory;
import com.obvora.internal.features.analytics.dagger.PulsateAnalyticsModule_ProvidePulsateAnalyticsRepoFactory;
import com.obvora.internal.features.analytics.dagger.PulsateAnalyticsModule_ProvidePulsateAnalyticsUseCasesFactory;
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsDao;
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsRepo;
import com.obvora.internal.features.analytics.domain.use_case.PulsateAnalyticsUseCases;
import com.obvora.internal.features.debug.PulsateDebugDataManager;
import com.obvora.internal.features.debug.PulsateDebugDataManager_Factory;
import com.obvora.internal.features.debug.PulsateDebugManager;
import com.obvora.internal.features.debug.PulsateDebugManager_Factory;
import com.obvora.internal.features.fcm.PulsateFcmManager;
import com.obvora.internal.features.fcm.PulsateFcmManager_Factory;
import com.obvora.internal.features.feed.PulsateFeedManager;
import com.obvora.internal.features.feed.PulsateFeedManager_Factory;
import com.obvora.internal.features.feed.PulsateInboxManager;
import com.obvora.internal.features.feed.PulsateInboxManager_Factory;
import com.obvora.internal.features.feed.feed.dagger.PulsateFeedModule;
import com.obvora.internal.features.feed.feed.dagger.PulsateFeedModule_ProvidePulsateFeedRepoFactory;
import com.obvora.internal.features.feed.feed.dagger.PulsateFeedModule_ProvidePulsateFeedUseCasesFactory;
import com.obvora.internal.features.feed.feed.dagger.PulsateFeedModule_ProvidePulsateInboxDaoFactory;
import com.obvora.internal.features.feed.feed.data.PulsateFeedRepo;
import com.obvora.internal.features.feed.feed.data.room.PulsateFeedDao;
import com.obvora.internal.features.feed.feed.domain.use_case.PulsateFeedUseCases;
import com.obvora.internal.features.inapp.PulsateInAppManager;
import com.obvora.internal.features.inapp.PulsateInAppManagerPrivate;
import com.obvora.internal.features.inapp.PulsateInAppManagerPrivate_Factory;
import com.obvora.internal.features.inapp.PulsateInAppManager_Factory;
import com.obvora.internal.features.location.PulsateLocationManager;
import com.obvora.internal.features.location.PulsateLocationManagerPrivate;
import com.obvora.internal.features.location.PulsateLocationManagerPrivate_Factory;
import com.obvora.internal.features.location.PulsateLocationManager_Factory;
import com.obvora.internal.features.location.beacon.PulsateBeaconManager;
import com.obvora.internal.features.location.beacon.PulsateBeaconManager_Factory;
import com.obvora.internal.features.location.geofence.PulsateGeofenceManager;
import com.obvora.internal.features.location.geofence.PulsateGeofenceManager_Factory;
import com.obvora.internal.features.location.permission.PulsateLocationPermissionManagerPrivate;
import com.obvora.internal.features.location.permission.PulsateLocationPermissionManagerPrivate_Factory;
import com.obvora.internal.features.newrelic.PulsateNewRelicManager;
import com.obvora.internal.features.newrelic.PulsateNewRelicManager_Factory;
import com.obvora.internal.features.newrelic.dagger.PulsateNewRelicModule;
import com.obvora.internal.features.newrelic.dagger.PulsateNewRelicModule_ProvidePulsateNewRelicDaoFactory;
import com.obvora.internal.features.newrelic.dagger.PulsateNewRelicModule_ProvidePulsateNewRelicRepoFactory;
import com.obvora.internal.features.newrelic.dagger.PulsateNewRelicModule_ProvidePulsateNewRelicRetrofitFactory;
import com.obvora.internal.features.newrelic.dagger.PulsateNewRelicModule_ProvidePulsateNewRelicUseCasesFactory;
import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo;
import com.obvora.internal.features.newrelic.data.network.PulsateNewRelicAPI;
import com.obvora.internal.features.newrelic.data.network.PulsateNewRelicAPI_Factory;
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao;
import com.obvora.internal.features.newrelic.domain.use_case.PulsateNewRelicUseCases;
import com.obvora.internal.features.session.PulsateSessionManager;
import com.obvora.internal.features.session.PulsateSessionManagerPrivate;
import com.obvora.internal.features.session.PulsateSessionManagerPrivate_Factory;
import com.obvora.internal.features.session.PulsateSessionManager_Factory;
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases;
import com.obvora.internal.features.user.PulsateUserManager;
import com.obvora.internal.features.user.PulsateUserManager_Factory;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import com.obvora.internal.lifecycle.PulsateLifecycleManager;
import com.obvora.internal.lifecycle.PulsateLifecycleManager_Factory;
import com.obvora.internal.pulsate.PulsateManager;
import com.obvora.internal.pulsate.PulsateManagerCoroutineHelper;
import com.obvora.internal.pulsate.PulsateManagerCoroutineHelper_Factory;
import com.obvora.internal.pulsate.PulsateManager_Factory;
import com.obvora.internal.util.PulsateUtils;
import com.obvora.internal.util.PulsateUtils_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point for creating the component; the only way in is builder(), and the graph itself lives
 * in the nested PulsateDaggerComponentImpl.
 */
public final class DaggerPulsateDaggerComponent {
  /**
   * Private so that no instance of the outer class is ever made; it serves only as a holder for
   * the static builder() method.
   */
  private DaggerPulsateDaggerComponent() {
  }

  /**
   * Returns a new Builder on every call, so each built component has its own DoubleCheck caches
   * and therefore its own single instances of every binding.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the module instances before build(); each setter returns the builder for chaining,
   * and the order of setter calls makes no difference to the result.
   */
  public static final class Builder {
    /**
     * The only module that must be supplied; build() throws if it is still null, since the
     * Application binding comes from it and nearly every other binding depends on that.
     */
    private PulsateAppContextModule pulsateAppContextModule;

    /**
     * Optional, like the five module fields below it: if a field is still null when build() runs,
     * it gets a module created with the no-arg constructor.
     */
    private PulsateDataManagerModule pulsateDataManagerModule;

    private PulsateBaseNetworkModule pulsateBaseNetworkModule;

    private PulsateNewRelicModule pulsateNewRelicModule;

    private PulsateAnalyticsModule pulsateAnalyticsModule;

    private PulsateFeedModule pulsateFeedModule;

    private PulsateUseCaseModule pulsateUseCaseModule;

    private Builder() {
    }

    /**
     * checkNotNull throws at once on a null argument, so a null can never reach build(). Calling a
     * setter again replaces the module stored earlier.
     */
    public Builder pulsateAppContextModule(PulsateAppContextModule pulsateAppContextModule) {
      this.pulsateAppContextModule = Preconditions.checkNotNull(pulsateAppContextModule);
      return this;
    }

    public Builder pulsateDataManagerModule(PulsateDataManagerModule pulsateDataManagerModule) {
      this.pulsateDataManagerModule = Preconditions.checkNotNull(pulsateDataManagerModule);
      return this;
    }

    public Builder pulsateBaseNetworkModule(PulsateBaseNetworkModule pulsateBaseNetworkModule) {
      this.pulsateBaseNetworkModule = Preconditions.checkNotNull(pulsateBaseNetworkModule);
      return this;
    }

    public Builder pulsateNewRelicModule(PulsateNewRelicModule pulsateNewRelicModule) {
      this.pulsateNewRelicModule = Preconditions.checkNotNull(pulsateNewRelicModule);
      return this;
    }

    public Builder pulsateAnalyticsModule(PulsateAnalyticsModule pulsateAnalyticsModule) {
      this.pulsateAnalyticsModule = Preconditions.checkNotNull(pulsateAnalyticsModule);
      return this;
    }

    public Builder pulsateFeedModule(PulsateFeedModule pulsateFeedModule) {
      this.pulsateFeedModule = Preconditions.checkNotNull(pulsateFeedModule);
      return this;
    }

    public Builder pulsateUseCaseModule(PulsateUseCaseModule pulsateUseCaseModule) {
      this.pulsateUseCaseModule = Preconditions.checkNotNull(pulsateUseCaseModule);
      return this;
    }

    /**
     * Turns the collected modules into a ready component. Any default module created here is
     * stored back into the builder's field, so a second build() on the same builder reuses those
     * module objects, but it still gets fresh provider caches.
     */
    public PulsateDaggerComponent build() {
      // Throws IllegalStateException naming PulsateAppContextModule when it was never set; no
      // default is possible because that module must carry the Application.
      Preconditions.checkBuilderRequirement(pulsateAppContextModule, PulsateAppContextModule.class);
      if (pulsateDataManagerModule == null) {
        this.pulsateDataManagerModule = new PulsateDataManagerModule();
      }
      if (pulsateBaseNetworkModule == null) {
        this.pulsateBaseNetworkModule = new PulsateBaseNetworkModule();
      }
      if (pulsateNewRelicModule == null) {
        this.pulsateNewRelicModule = new PulsateNewRelicModule();
      }
      if (pulsateAnalyticsModule == null) {
        this.pulsateAnalyticsModule = new PulsateAnalyticsModule();
      }
      if (pulsateFeedModule == null) {
        this.pulsateFeedModule = new PulsateFeedModule();
      }
      if (pulsateUseCaseModule == null) {
        this.pulsateUseCaseModule = new PulsateUseCaseModule();
      }
      // All seven arguments are non-null here: the first one passed the requirement check, and the
      // rest were set by their setters or by the defaults above.
      return new PulsateDaggerComponentImpl(pulsateAppContextModule, pulsateDataManagerModule, pulsateBaseNetworkModule, pulsateNewRelicModule, pulsateAnalyticsModule, pulsateFeedModule, pulsateUseCaseModule);
    }
  }

  /**
   * The live graph: it holds one DoubleCheck-wrapped Provider per binding and exposes selected
   * bindings through the PulsateDaggerComponent accessors. Any object returned is shared by every
   * holder that depends on it.
   */
  public static final class PulsateDaggerComponentImpl implements PulsateDaggerComponent {
    private final PulsateDaggerComponentImpl pulsateDaggerComponentImpl = this;

    /**
     * Root of the graph: the database, utils, network, and most managers read the Application from
     * this provider.
     */
    private Provider<Application> applicationProvider;

    private Provider<PulsateBeaconDao> providePulsateBeaconDaoProvider;

    /**
     * Shared by every DAO provider, including those of the analytics, NewRelic and feed modules,
     * so all DAOs come from one database instance.
     */
    private Provider<PulsateAppDatabase> provideAppDatabaseProvider;

    private Provider<PulsateBeaconRepo> providePulsateBeaconRepoProvider;

    private Provider<PulsateGeofenceDao> providePulsateGeofenceDaoProvider;

    private Provider<PulsateGeofenceRepo> providePulsateGeofenceRepoProvider;

    private Provider<PulsateLocationDao> providePulsateLocationDaoProvider;

    private Provider<PulsateLocationRepo> providePulsateLocationRepoProvider;

    /**
     * Inbox DAO from PulsateDataManagerModule; it is separate from providePulsateFeedDaoProvider,
     * which PulsateFeedModule fills.
     */
    private Provider<PulsateInboxDao> providePulsateInboxDaoProvider;

    private Provider<PulsateInboxRepo> providePulsateInboxRepoProvider;

    private Provider<PulsateSettingsDao> providePulsateSettingsDaoProvider;

    private Provider<PulsateSettingsRepo> providePulsateSettingsRepoProvider;

    private Provider<PulsateUserDao> providePulsateUserDaoProvider;

    private Provider<PulsateUserRepo> providePulsateUserRepoProvider;

    private Provider<PulsateUserUseCases> providePulsateUserUseCasesProvider;

    private Provider<PulsateLogsDao> providePulsateLogsDaoProvider;

    private Provider<PulsateGeofenceLogsDao> providePulsateGeofenceLogsDaoProvider;

    private Provider<PulsateBeaconLogsDao> providePulsateBeaconLogsDaoProvider;

    private Provider<PulsateJobLogsDao> providePulsateJobLogsDaoProvider;

    private Provider<PulsateNewRelicDao> providePulsateNewRelicDaoProvider;

    private Provider<PulsateLogsRepo> providePulsateLogsRepoProvider;

    private Provider<PulsateRoomManager> pulsateRoomManagerProvider;

    private Provider<PulsateUtils> pulsateUtilsProvider;

    private Provider<PulsateRequestInterceptor> providePulsateRequestInterceptorProvider;

    /**
     * The interceptor list that feeds the base OkHttpClient; it is built from the Application and
     * the request interceptor.
     */
    private Provider<List<Interceptor>> providePulsateBaseInterceptorsProvider;

    private Provider<OkHttpClient> provideBaseClientProvider;

    private Provider<PulsateRequestManager> pulsateRequestManagerProvider;

    private Provider<PulsateDataManager> pulsateDataManagerProvider;

    private Provider<PulsateAnalyticsDao> providePulsateAnalyticsDaoProvider;

    private Provider<PulsateAnalyticsRepo> providePulsateAnalyticsRepoProvider;

    private Provider<PulsateAnalyticsUseCases> providePulsateAnalyticsUseCasesProvider;

    private Provider<PulsateAnalyticsManager> pulsateAnalyticsManagerProvider;

    /**
     * Base Retrofit, which depends only on the network module; the NewRelic Retrofit below is a
     * separate binding that is built from this one together with the base client and Gson.
     */
    private Provider<Retrofit> provideBaseRetrofitProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<PulsateNewRelicAPI> pulsateNewRelicAPIProvider;

    /**
     * Second Retrofit binding of the same type, kept in its own field; only the NewRelic API
     * factory reads it.
     */
    private Provider<Retrofit> providePulsateNewRelicRetrofitProvider;

    private Provider<PulsateNewRelicRepo> providePulsateNewRelicRepoProvider;

    private Provider<PulsateNewRelicUseCases> providePulsateNewRelicUseCasesProvider;

    private Provider<PulsateNewRelicManager> pulsateNewRelicManagerProvider;

    private Provider<PulsateNetworkConnectionMonitor> pulsateNetworkConnectionMonitorProvider;

    private Provider<Pulsate> pulsateProvider;

    private Provider<PulsateLifecycleManager> pulsateLifecycleManagerProvider;

    private Provider<PulsateBeaconManager> pulsateBeaconManagerProvider;

    private Provider<PulsateGeofenceManager> pulsateGeofenceManagerProvider;

    /**
     * The accessor locationManager() returns this private location manager, while the public
     * PulsateLocationManager provider is read only when PulsateManager is built.
     */
    private Provider<PulsateLocationManagerPrivate> pulsateLocationManagerPrivateProvider;

    private Provider<PulsateInboxManager> pulsateInboxManagerProvider;

    private Provider<PulsateLocationPermissionManagerPrivate> pulsateLocationPermissionManagerPrivateProvider;

    private Provider<PulsateLocationManager> pulsateLocationManagerProvider;

    private Provider<PulsateSessionManagerPrivate> pulsateSessionManagerPrivateProvider;

    private Provider<PulsateManagerCoroutineHelper> pulsateManagerCoroutineHelperProvider;

    private Provider<PulsateSettingsUseCases> providePulsateSettingsUseCasesProvider;

    private Provider<PulsateSessionManager> pulsateSessionManagerProvider;

    private Provider<PulsateFeedManager> pulsateFeedManagerProvider;

    private Provider<PulsateInAppManagerPrivate> pulsateInAppManagerPrivateProvider;

    private Provider<PulsateInAppManager> pulsateInAppManagerProvider;

    private Provider<PulsateUserManager> pulsateUserManagerProvider;

    private Provider<PulsateFcmManager> pulsateFcmManagerProvider;

    private Provider<PulsateManager> pulsateManagerProvider;

    private Provider<PulsateDebugDataManager> pulsateDebugDataManagerProvider;

    private Provider<PulsateDebugManager> pulsateDebugManagerProvider;

    /**
     * A PulsateFeedDao provider filled by the feed module's factory, which reads the shared
     * database; only the feed repo provider reads it.
     */
    private Provider<PulsateFeedDao> providePulsateFeedDaoProvider;

    private Provider<PulsateFeedRepo> providePulsateFeedRepoProvider;

    private Provider<PulsateFeedUseCases> providePulsateFeedUseCasesProvider;

    /**
     * Called only from Builder.build, which guarantees all seven modules are non-null; the work
     * happens in initialize.
     */
    private PulsateDaggerComponentImpl(PulsateAppContextModule pulsateAppContextModuleParam,
        PulsateDataManagerModule pulsateDataManagerModuleParam,
        PulsateBaseNetworkModule pulsateBaseNetworkModuleParam,
        PulsateNewRelicModule pulsateNewRelicModuleParam,
        PulsateAnalyticsModule pulsateAnalyticsModuleParam, PulsateFeedModule pulsateFeedModuleParam,
        PulsateUseCaseModule pulsateUseCaseModuleParam) {
      initialize(pulsateAppContextModuleParam, pulsateDataManagerModuleParam, pulsateBaseNetworkModuleParam, pulsateNewRelicModuleParam, pulsateAnalyticsModuleParam, pulsateFeedModuleParam, pulsateUseCaseModuleParam);
    }

    /**
     * Assigns each provider field in order. Each create call receives the current values of the
     * fields it depends on, so a field must be assigned before any line that passes it; moving a
     * line above its dependencies would hand a factory a null provider. No object is built here,
     * only providers; construction happens on the first get.
     */
    private void initialize(final PulsateAppContextModule pulsateAppContextModuleParam,
        final PulsateDataManagerModule pulsateDataManagerModuleParam,
        final PulsateBaseNetworkModule pulsateBaseNetworkModuleParam,
        final PulsateNewRelicModule pulsateNewRelicModuleParam,
        final PulsateAnalyticsModule pulsateAnalyticsModuleParam,
        final PulsateFeedModule pulsateFeedModuleParam,
        final PulsateUseCaseModule pulsateUseCaseModuleParam) {
      // First in the order because the database, utils, network interceptors and most managers
      // take this provider.
      this.applicationProvider = DoubleCheck.provider(PulsateAppContextModule_ApplicationFactory.create(pulsateAppContextModuleParam));
      // The database depends only on the Application; every DAO provider below passes this field,
      // so it must come before all of them.
      this.provideAppDatabaseProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvideAppDatabaseFactory.create(pulsateDataManagerModuleParam, applicationProvider));
      // Analytics chain: DAO, then repo, then use cases, then manager, each from the one before.
      // It sits this early because the room manager further down takes the analytics repo.
      this.providePulsateAnalyticsDaoProvider = DoubleCheck.provider(PulsateAnalyticsModule_ProvidePulsateAnalyticsDaoFactory.create(pulsateAnalyticsModuleParam, provideAppDatabaseProvider));
      this.providePulsateAnalyticsRepoProvider = DoubleCheck.provider(PulsateAnalyticsModule_ProvidePulsateAnalyticsRepoFactory.create(pulsateAnalyticsModuleParam, providePulsateAnalyticsDaoProvider));
      this.providePulsateAnalyticsUseCasesProvider = DoubleCheck.provider(PulsateAnalyticsModule_ProvidePulsateAnalyticsUseCasesFactory.create(pulsateAnalyticsModuleParam, providePulsateAnalyticsRepoProvider));
      this.pulsateAnalyticsManagerProvider = DoubleCheck.provider(PulsateAnalyticsManager_Factory.create(providePulsateAnalyticsUseCasesProvider));
      // For each stored entity the DAO provider comes before its repo provider, because each repo
      // factory receives the DAO provider it wraps.
      this.providePulsateBeaconDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateBeaconDaoFactory.create(pulsateDataManagerModuleParam, provideAppDatabaseProvider));
      this.providePulsateBeaconRepoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateBeaconRepoFactory.create(pulsateDataManagerModuleParam, providePulsateBeaconDaoProvider));
      this.providePulsateGeofenceDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateGeofenceDaoFactory.create(pulsateDataManagerModuleParam, provideAppDatabaseProvider));
      this.providePulsateGeofenceRepoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateGeofenceRepoFactory.create(pulsateDataManagerModuleParam, providePulsateGeofenceDaoProvider));
      this.providePulsateLocationDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateLocationDaoFactory.create(pulsateDataManagerModuleParam, provideAppDatabaseProvider));
      this.providePulsateLocationRepoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateLocationRepoFactory.create(pulsateDataManagerModuleParam, providePulsateLocationDaoProvider));
      this.providePulsateInboxDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateInboxDaoFactory.create(pulsateDataManagerModuleParam, provideAppDatabaseProvider));
      this.providePulsateInboxRepoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateInboxRepoFactory.create(pulsateDataManagerModuleParam, providePulsateInboxDaoProvider));
      this.providePulsateSettingsDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateSettingsDaoFactory.create(pulsateDataManagerModuleParam, provideAppDatabaseProvider));
      this.providePulsateSettingsRepoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateSettingsRepoFactory.create(pulsateDataManagerModuleParam, providePulsateSettingsDaoProvider));
      this.providePulsateUserDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateUserDaoFactory.create(pulsateDataManagerModuleParam, provideAppDatabaseProvider));
      this.providePulsateUserRepoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateUserRepoFactory.create(pulsateDataManagerModuleParam, providePulsateUserDaoProvider));
      // User use cases take the database as well as the user repo, so both must be assigned first;
      // most managers below take this provider.
      this.providePulsateUserUseCasesProvider = DoubleCheck.provider(PulsateUseCaseModule_ProvidePulsateUserUseCasesFactory.create(pulsateUseCaseModuleParam, provideAppDatabaseProvider, providePulsateUserRepoProvider));
      // The four log DAOs and the NewRelic DAO all read the same database; the NewRelic DAO comes
      // from its own module but is assigned here because the logs repo needs it.
      this.providePulsateLogsDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateLogsDaoFactory.create(pulsateDataManagerModuleParam, provideAppDatabaseProvider));
      this.providePulsateGeofenceLogsDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateGeofenceLogsDaoFactory.create(pulsateDataManagerModuleParam, provideAppDatabaseProvider));
      this.providePulsateBeaconLogsDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateBeaconLogsDaoFactory.create(pulsateDataManagerModuleParam, provideAppDatabaseProvider));
      this.providePulsateJobLogsDaoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateJobLogsDaoFactory.create(pulsateDataManagerModuleParam, provideAppDatabaseProvider));
      this.providePulsateNewRelicDaoProvider = DoubleCheck.provider(PulsateNewRelicModule_ProvidePulsateNewRelicDaoFactory.create(pulsateNewRelicModuleParam, provideAppDatabaseProvider));
      // The logs repo combines five DAO providers, including the NewRelic DAO, so all five must be
      // assigned above.
      this.providePulsateLogsRepoProvider = DoubleCheck.provider(PulsateDataManagerModule_ProvidePulsateLogsRepoFactory.create(pulsateDataManagerModuleParam, providePulsateLogsDaoProvider, providePulsateGeofenceLogsDaoProvider, providePulsateBeaconLogsDaoProvider, providePulsateJobLogsDaoProvider, providePulsateNewRelicDaoProvider));
      // The room manager gathers the database and nine repo or use-case providers, including the
      // analytics repo from earlier, into one object; utils, the request interceptor and the data
      // manager depend on it.
      this.pulsateRoomManagerProvider = DoubleCheck.provider(PulsateRoomManager_Factory.create(provideAppDatabaseProvider, providePulsateBeaconRepoProvider, providePulsateGeofenceRepoProvider, providePulsateLocationRepoProvider, providePulsateInboxRepoProvider, providePulsateSettingsRepoProvider, providePulsateUserRepoProvider, providePulsateUserUseCasesProvider, providePulsateAnalyticsRepoProvider, providePulsateLogsRepoProvider));
      // Utils need the room manager, so this follows it; the request interceptor, session manager,
      // feed manager and accessor utils() take this provider.
      this.pulsateUtilsProvider = DoubleCheck.provider(PulsateUtils_Factory.create(applicationProvider, pulsateRoomManagerProvider));
      // The request interceptor needs the room manager and utils; it is then passed both to the
      // interceptor list and directly to the request manager, and both read the one cached
      // instance.
      this.providePulsateRequestInterceptorProvider = DoubleCheck.provider(PulsateBaseNetworkModule_ProvidePulsateRequestInterceptorFactory.create(pulsateBaseNetworkModuleParam, pulsateRoomManagerProvider, pulsateUtilsProvider));
      this.providePulsateBaseInterceptorsProvider = DoubleCheck.provider(PulsateBaseNetworkModule_ProvidePulsateBaseInterceptorsFactory.create(pulsateBaseNetworkModuleParam, applicationProvider, providePulsateRequestInterceptorProvider));
      // The base OkHttpClient is built from the interceptor list; the request manager and the
      // NewRelic Retrofit both take this same client provider.
      this.provideBaseClientProvider = DoubleCheck.provider(PulsateBaseNetworkModule_ProvideBaseClientFactory.create(pulsateBaseNetworkModuleParam, providePulsateBaseInterceptorsProvider));
      // The request manager takes the client and the interceptor as separate providers; the debug
      // manager also takes it.
      this.pulsateRequestManagerProvider = DoubleCheck.provider(PulsateRequestManager_Factory.create(applicationProvider, provideBaseClientProvider, providePulsateRequestInterceptorProvider));
      // The central data manager combines the Application, the room manager, the request manager
      // and the user use cases; almost every feature manager below depends on it, so it must
      // precede them.
      this.pulsateDataManagerProvider = DoubleCheck.provider(PulsateDataManager_Factory.create(applicationProvider, pulsateRoomManagerProvider, pulsateRequestManagerProvider, providePulsateUserUseCasesProvider));
      this.provideBaseRetrofitProvider = DoubleCheck.provider(PulsateBaseNetworkModule_ProvideBaseRetrofitFactory.create(pulsateBaseNetworkModuleParam));
      // Gson has no inputs beyond the network module; it serves the NewRelic Retrofit and the
      // accessor gson().
      this.provideGsonProvider = DoubleCheck.provider(PulsateBaseNetworkModule_ProvideGsonFactory.create(pulsateBaseNetworkModuleParam));
      // The NewRelic Retrofit combines the base client, the base Retrofit and Gson, so all three
      // must be assigned before it.
      this.providePulsateNewRelicRetrofitProvider = DoubleCheck.provider(PulsateNewRelicModule_ProvidePulsateNewRelicRetrofitFactory.create(pulsateNewRelicModuleParam, provideBaseClientProvider, provideBaseRetrofitProvider, provideGsonProvider));
      this.pulsateNewRelicAPIProvider = DoubleCheck.provider(PulsateNewRelicAPI_Factory.create(providePulsateNewRelicRetrofitProvider));
      // The NewRelic repo takes both the API and the NewRelic DAO, so it can draw on the network
      // and on the local database.
      this.providePulsateNewRelicRepoProvider = DoubleCheck.provider(PulsateNewRelicModule_ProvidePulsateNewRelicRepoFactory.create(pulsateNewRelicModuleParam, pulsateNewRelicAPIProvider, providePulsateNewRelicDaoProvider));
      this.providePulsateNewRelicUseCasesProvider = DoubleCheck.provider(PulsateNewRelicModule_ProvidePulsateNewRelicUseCasesFactory.create(pulsateNewRelicModuleParam, providePulsateNewRelicRepoProvider));
      // The NewRelic manager needs the data manager and the NewRelic use cases; both Pulsate and
      // the inbox manager take it.
      this.pulsateNewRelicManagerProvider = DoubleCheck.provider(PulsateNewRelicManager_Factory.create(pulsateDataManagerProvider, providePulsateNewRelicUseCasesProvider));
      // The connection monitor depends only on the Application; Pulsate and the accessor
      // networkConnectionMonitor() share this instance.
      this.pulsateNetworkConnectionMonitorProvider = DoubleCheck.provider(PulsateNetworkConnectionMonitor_Factory.create(applicationProvider));
      // Pulsate combines the Application, the analytics manager, the NewRelic manager and the
      // connection monitor, all assigned above.
      this.pulsateProvider = DoubleCheck.provider(Pulsate_Factory.create(applicationProvider, pulsateAnalyticsManagerProvider, pulsateNewRelicManagerProvider, pulsateNetworkConnectionMonitorProvider));
      // No inputs; the session manager and the accessor pulsateLifecycleManager() share this
      // single instance.
      this.pulsateLifecycleManagerProvider = DoubleCheck.provider(PulsateLifecycleManager_Factory.create());
      this.pulsateBeaconManagerProvider = DoubleCheck.provider(PulsateBeaconManager_Factory.create(applicationProvider, pulsateDataManagerProvider, providePulsateUserUseCasesProvider));
      this.pulsateGeofenceManagerProvider = DoubleCheck.provider(PulsateGeofenceManager_Factory.create(applicationProvider, pulsateDataManagerProvider));
      // The private location manager combines the beacon and geofence managers with the data
      // manager and user use cases, so those four come first.
      this.pulsateLocationManagerPrivateProvider = DoubleCheck.provider(PulsateLocationManagerPrivate_Factory.create(pulsateBeaconManagerProvider, pulsateGeofenceManagerProvider, pulsateDataManagerProvider, providePulsateUserUseCasesProvider));
      // The inbox manager needs the NewRelic manager as well as the data manager; the feed manager
      // below takes it.
      this.pulsateInboxManagerProvider = DoubleCheck.provider(PulsateInboxManager_Factory.create(applicationProvider, pulsateDataManagerProvider, pulsateNewRelicManagerProvider, providePulsateUserUseCasesProvider));
      this.pulsateLocationPermissionManagerPrivateProvider = DoubleCheck.provider(PulsateLocationPermissionManagerPrivate_Factory.create());
      // The public location manager wraps the private one and the permission manager; only
      // PulsateManager reads it.
      this.pulsateLocationManagerProvider = DoubleCheck.provider(PulsateLocationManager_Factory.create(pulsateLocationManagerPrivateProvider, pulsateLocationPermissionManagerPrivateProvider, pulsateDataManagerProvider, providePulsateUserUseCasesProvider));
      this.pulsateSessionManagerPrivateProvider = DoubleCheck.provider(PulsateSessionManagerPrivate_Factory.create(applicationProvider, pulsateDataManagerProvider));
      // The coroutine helper takes the private session manager, so the private one is assigned
      // first; both then feed the public session manager.
      this.pulsateManagerCoroutineHelperProvider = DoubleCheck.provider(PulsateManagerCoroutineHelper_Factory.create(pulsateDataManagerProvider, pulsateSessionManagerPrivateProvider));
      // Settings use cases need the database and the settings repo; they are assigned here because
      // the session manager on the next line takes them.
      this.providePulsateSettingsUseCasesProvider = DoubleCheck.provider(PulsateUseCaseModule_ProvidePulsateSettingsUseCasesFactory.create(pulsateUseCaseModuleParam, provideAppDatabaseProvider, providePulsateSettingsRepoProvider));
      // The session manager pulls six providers: the private manager, the coroutine helper, the
      // lifecycle manager, utils, user use cases and settings use cases.
      this.pulsateSessionManagerProvider = DoubleCheck.provider(PulsateSessionManager_Factory.create(pulsateSessionManagerPrivateProvider, pulsateManagerCoroutineHelperProvider, pulsateLifecycleManagerProvider, pulsateUtilsProvider, providePulsateUserUseCasesProvider, providePulsateSettingsUseCasesProvider));
      // The feed manager relies on the inbox manager from above plus utils, the data manager and
      // both use-case providers.
      this.pulsateFeedManagerProvider = DoubleCheck.provider(PulsateFeedManager_Factory.create(applicationProvider, pulsateInboxManagerProvider, pulsateUtilsProvider, pulsateDataManagerProvider, providePulsateSettingsUseCasesProvider, providePulsateUserUseCasesProvider));
      this.pulsateInAppManagerPrivateProvider = DoubleCheck.provider(PulsateInAppManagerPrivate_Factory.create(applicationProvider, pulsateDataManagerProvider, providePulsateUserUseCasesProvider));
      // The public in-app manager wraps the private one; the user manager and PulsateManager both
      // take it.
      this.pulsateInAppManagerProvider = DoubleCheck.provider(PulsateInAppManager_Factory.create(pulsateInAppManagerPrivateProvider, providePulsateUserUseCasesProvider, providePulsateSettingsUseCasesProvider, pulsateDataManagerProvider));
      this.pulsateUserManagerProvider = DoubleCheck.provider(PulsateUserManager_Factory.create(applicationProvider, pulsateInAppManagerProvider, pulsateDataManagerProvider, providePulsateUserUseCasesProvider));
      this.pulsateFcmManagerProvider = DoubleCheck.provider(PulsateFcmManager_Factory.create(pulsateDataManagerProvider, providePulsateUserUseCasesProvider));
      // PulsateManager sits at the top of the feature tree: it takes the location, session, feed,
      // in-app, user and FCM managers, so it must follow all six.
      this.pulsateManagerProvider = DoubleCheck.provider(PulsateManager_Factory.create(applicationProvider, pulsateLocationManagerProvider, pulsateSessionManagerProvider, pulsateFeedManagerProvider, pulsateInAppManagerProvider, pulsateUserManagerProvider, pulsateFcmManagerProvider));
      this.pulsateDebugDataManagerProvider = DoubleCheck.provider(PulsateDebugDataManager_Factory.create());
      // The debug manager takes the debug data manager, the request manager, the data manager and
      // settings use cases.
      this.pulsateDebugManagerProvider = DoubleCheck.provider(PulsateDebugManager_Factory.create(applicationProvider, pulsateDebugDataManagerProvider, pulsateRequestManagerProvider, pulsateDataManagerProvider, providePulsateSettingsUseCasesProvider));
      // Feed chain: the DAO comes from the feed module's factory over the shared database, then
      // the repo, then the use cases. It is assigned last because only the accessor feedUseCases()
      // reads it.
      this.providePulsateFeedDaoProvider = DoubleCheck.provider(PulsateFeedModule_ProvidePulsateInboxDaoFactory.create(pulsateFeedModuleParam, provideAppDatabaseProvider));
      this.providePulsateFeedRepoProvider = DoubleCheck.provider(PulsateFeedModule_ProvidePulsateFeedRepoFactory.create(pulsateFeedModuleParam, providePulsateFeedDaoProvider));
      // Feed use cases take the user repo from the data-manager module alongside the feed repo.
      this.providePulsateFeedUseCasesProvider = DoubleCheck.provider(PulsateFeedModule_ProvidePulsateFeedUseCasesFactory.create(pulsateFeedModuleParam, providePulsateFeedRepoProvider, providePulsateUserRepoProvider));
    }

    @Override
    public Application application() {
      return applicationProvider.get();
    }

    @Override
    public PulsateDataManager dataManager() {
      return pulsateDataManagerProvider.get();
    }

    @Override
    public PulsateFeedUseCases feedUseCases() {
      return providePulsateFeedUseCasesProvider.get();
    }

    @Override
    public Gson gson() {
      return provideGsonProvider.get();
    }

    @Override
    public PulsateInboxManager inboxManager() {
      return pulsateInboxManagerProvider.get();
    }

    @Override
    public PulsateLocationManagerPrivate locationManager() {
      return pulsateLocationManagerPrivateProvider.get();
    }

    @Override
    public PulsateNetworkConnectionMonitor networkConnectionMonitor() {
      return pulsateNetworkConnectionMonitorProvider.get();
    }

    @Override
    public Pulsate pulsate() {
      return pulsateProvider.get();
    }

    @Override
    public PulsateDebugManager pulsateDebugManager() {
      return pulsateDebugManagerProvider.get();
    }

    @Override
    public PulsateLifecycleManager pulsateLifecycleManager() {
      return pulsateLifecycleManagerProvider.get();
    }

    @Override
    public PulsateManager pulsateManager() {
      return pulsateManagerProvider.get();
    }

    @Override
    public PulsateNewRelicManager pulsateNewRelicManager() {
      return pulsateNewRelicManagerProvider.get();
    }

    @Override
    public PulsateSettingsUseCases settingsUseCases() {
      return providePulsateSettingsUseCasesProvider.get();
    }

    @Override
    public PulsateUserUseCases userUseCases() {
      return providePulsateUserUseCasesProvider.get();
    }

    @Override
    public PulsateUtils utils() {
      return pulsateUtilsProvider.get();
    }
  }
}
