/*
 * Supplies PulsateRoomManager instances through Dagger's Factory interface. The constructor only
 * stores ten providers, one for the database and one for each repo or use-case object the manager
 * needs. Each get() pulls one value from every provider in a fixed order and passes them to
 * newInstance, which calls the PulsateRoomManager constructor. Nothing is cached, so every get()
 * builds a new manager. Whether those managers share the same database and repo instances depends
 * on the providers passed in, not on this class.
 */
package com.obvora.internal.data.room;

import com.obvora.internal.data.room.beacon.PulsateBeaconRepo;
import com.obvora.internal.data.room.geofence.PulsateGeofenceRepo;
import com.obvora.internal.data.room.inbox.PulsateInboxRepo;
import com.obvora.internal.data.room.location.PulsateLocationRepo;
import com.obvora.internal.data.room.logs.PulsateLogsRepo;
import com.obvora.internal.data.room.settings.PulsateSettingsRepo;
import com.obvora.internal.data.room.user.PulsateUserRepo;
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsRepo;
import com.obvora.internal.features.user.use_case.PulsateUserUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateRoomManager from its inputs on each get().
 */
public final class PulsateRoomManager_Factory implements Factory<PulsateRoomManager> {
  /**
   * Providers are held unresolved. Building the factory creates neither the database nor any repo;
   * that happens only when get() runs.
   */
  private final Provider<PulsateAppDatabase> pulsateAppDatabaseProvider;

  private final Provider<PulsateBeaconRepo> pulsateBeaconRepoProvider;

  private final Provider<PulsateGeofenceRepo> pulsateGeofenceRepoProvider;

  private final Provider<PulsateLocationRepo> pulsateLocationRepoProvider;

  private final Provider<PulsateInboxRepo> pulsateInboxRepoProvider;

  private final Provider<PulsateSettingsRepo> pulsateSettingsRepoProvider;

  private final Provider<PulsateUserRepo> pulsateUserRepoProvider;

  private final Provider<PulsateUserUseCases> pulsateUserUseCasesProvider;

  private final Provider<PulsateAnalyticsRepo> pulsateAnalyticsRepoProvider;

  private final Provider<PulsateLogsRepo> pulsateLogsRepoProvider;

  /**
   * All ten provider types differ, so passing two arguments in swapped positions is a compile
   * error rather than a silent misrouting.
   */
  public PulsateRoomManager_Factory(Provider<PulsateAppDatabase> pulsateAppDatabaseProvider, Provider<PulsateBeaconRepo> pulsateBeaconRepoProvider, Provider<PulsateGeofenceRepo> pulsateGeofenceRepoProvider, Provider<PulsateLocationRepo> pulsateLocationRepoProvider, Provider<PulsateInboxRepo> pulsateInboxRepoProvider, Provider<PulsateSettingsRepo> pulsateSettingsRepoProvider, Provider<PulsateUserRepo> pulsateUserRepoProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider, Provider<PulsateAnalyticsRepo> pulsateAnalyticsRepoProvider, Provider<PulsateLogsRepo> pulsateLogsRepoProvider) {
    this.pulsateAppDatabaseProvider = pulsateAppDatabaseProvider;
    this.pulsateBeaconRepoProvider = pulsateBeaconRepoProvider;
    this.pulsateGeofenceRepoProvider = pulsateGeofenceRepoProvider;
    this.pulsateLocationRepoProvider = pulsateLocationRepoProvider;
    this.pulsateInboxRepoProvider = pulsateInboxRepoProvider;
    this.pulsateSettingsRepoProvider = pulsateSettingsRepoProvider;
    this.pulsateUserRepoProvider = pulsateUserRepoProvider;
    this.pulsateUserUseCasesProvider = pulsateUserUseCasesProvider;
    this.pulsateAnalyticsRepoProvider = pulsateAnalyticsRepoProvider;
    this.pulsateLogsRepoProvider = pulsateLogsRepoProvider;
  }

  /**
   * Each call resolves all ten providers afresh before constructing.
   */
  @Override
  public PulsateRoomManager get() {
    // Providers are resolved left to right in parameter order. Any provider that builds lazily
    // does its work here, and one that throws stops the call before a PulsateRoomManager exists.
    return newInstance(pulsateAppDatabaseProvider.get(), pulsateBeaconRepoProvider.get(), pulsateGeofenceRepoProvider.get(), pulsateLocationRepoProvider.get(), pulsateInboxRepoProvider.get(), pulsateSettingsRepoProvider.get(), pulsateUserRepoProvider.get(), pulsateUserUseCasesProvider.get(), pulsateAnalyticsRepoProvider.get(), pulsateLogsRepoProvider.get());
  }

  /**
   * Static entry point that forwards the same providers, in the same order, to the constructor.
   */
  public static PulsateRoomManager_Factory create(Provider<PulsateAppDatabase> pulsateAppDatabaseProvider, Provider<PulsateBeaconRepo> pulsateBeaconRepoProvider, Provider<PulsateGeofenceRepo> pulsateGeofenceRepoProvider, Provider<PulsateLocationRepo> pulsateLocationRepoProvider, Provider<PulsateInboxRepo> pulsateInboxRepoProvider, Provider<PulsateSettingsRepo> pulsateSettingsRepoProvider, Provider<PulsateUserRepo> pulsateUserRepoProvider, Provider<PulsateUserUseCases> pulsateUserUseCasesProvider, Provider<PulsateAnalyticsRepo> pulsateAnalyticsRepoProvider, Provider<PulsateLogsRepo> pulsateLogsRepoProvider) {
    return new PulsateRoomManager_Factory(pulsateAppDatabaseProvider, pulsateBeaconRepoProvider, pulsateGeofenceRepoProvider, pulsateLocationRepoProvider, pulsateInboxRepoProvider, pulsateSettingsRepoProvider, pulsateUserRepoProvider, pulsateUserUseCasesProvider, pulsateAnalyticsRepoProvider, pulsateLogsRepoProvider);
  }

  /**
   * Skips the providers entirely. Callers that already hold resolved dependencies pass them
   * straight to the PulsateRoomManager constructor, in the same order that get() uses.
   */
  public static PulsateRoomManager newInstance(PulsateAppDatabase pulsateAppDatabase, PulsateBeaconRepo pulsateBeaconRepo, PulsateGeofenceRepo pulsateGeofenceRepo, PulsateLocationRepo pulsateLocationRepo, PulsateInboxRepo pulsateInboxRepo, PulsateSettingsRepo pulsateSettingsRepo, PulsateUserRepo pulsateUserRepo, PulsateUserUseCases pulsateUserUseCases, PulsateAnalyticsRepo pulsateAnalyticsRepo, PulsateLogsRepo pulsateLogsRepo) {
    return new PulsateRoomManager(pulsateAppDatabase, pulsateBeaconRepo, pulsateGeofenceRepo, pulsateLocationRepo, pulsateInboxRepo, pulsateSettingsRepo, pulsateUserRepo, pulsateUserUseCases, pulsateAnalyticsRepo, pulsateLogsRepo);
  }
}
