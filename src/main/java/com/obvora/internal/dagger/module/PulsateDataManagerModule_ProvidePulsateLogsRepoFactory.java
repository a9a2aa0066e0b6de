/*
 * Assembles a PulsateLogsRepo from five DAOs. Four of them, the general, geofence, beacon and job
 * log DAOs, match the output types of the DAO factories in this package, all of which read from a
 * PulsateAppDatabase; the fifth, PulsateNewRelicDao, comes from the newrelic package. On each
 * get() all five providers are asked in turn and their results are passed to the module, which
 * builds the repo.
 */
package com.obvora.internal.dagger.module;

import com.obvora.internal.data.room.logs.PulsateBeaconLogsDao;
import com.obvora.internal.data.room.logs.PulsateGeofenceLogsDao;
import com.obvora.internal.data.room.logs.PulsateJobLogsDao;
import com.obvora.internal.data.room.logs.PulsateLogsDao;
import com.obvora.internal.data.room.logs.PulsateLogsRepo;
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates: builds PulsateLogsRepo from its inputs on each get().
 */
public final class PulsateDataManagerModule_ProvidePulsateLogsRepoFactory implements Factory<PulsateLogsRepo> {
  private final PulsateDataManagerModule module;

  /**
   * First of the five inputs; the four log DAO providers each match a factory in this package that
   * takes the same PulsateAppDatabase provider type.
   */
  private final Provider<PulsateLogsDao> pulsateLogsDaoProvider;

  private final Provider<PulsateGeofenceLogsDao> pulsateGeofenceLogsDaoProvider;

  private final Provider<PulsateBeaconLogsDao> pulsateBeaconLogsDaoProvider;

  private final Provider<PulsateJobLogsDao> pulsateJobLogsDaoProvider;

  /**
   * Only input from outside the room logs package; its type matches none of the factories in this
   * package.
   */
  private final Provider<PulsateNewRelicDao> pulsateNewRelicDaoProvider;

  public PulsateDataManagerModule_ProvidePulsateLogsRepoFactory(PulsateDataManagerModule module, Provider<PulsateLogsDao> pulsateLogsDaoProvider, Provider<PulsateGeofenceLogsDao> pulsateGeofenceLogsDaoProvider, Provider<PulsateBeaconLogsDao> pulsateBeaconLogsDaoProvider, Provider<PulsateJobLogsDao> pulsateJobLogsDaoProvider, Provider<PulsateNewRelicDao> pulsateNewRelicDaoProvider) {
    this.module = module;
    this.pulsateLogsDaoProvider = pulsateLogsDaoProvider;
    this.pulsateGeofenceLogsDaoProvider = pulsateGeofenceLogsDaoProvider;
    this.pulsateBeaconLogsDaoProvider = pulsateBeaconLogsDaoProvider;
    this.pulsateJobLogsDaoProvider = pulsateJobLogsDaoProvider;
    this.pulsateNewRelicDaoProvider = pulsateNewRelicDaoProvider;
  }

  @Override
  public PulsateLogsRepo get() {
    // Arguments are evaluated left to right, so the DAOs are fetched in the order general,
    // geofence, beacon, job, NewRelic; if, say, the beacon logs provider throws, the job logs and
    // NewRelic providers are never asked and no repo is built. Because all five types differ,
    // swapping two arguments fails to compile rather than passing the wrong DAO.
    return providePulsateLogsRepo(module, pulsateLogsDaoProvider.get(), pulsateGeofenceLogsDaoProvider.get(), pulsateBeaconLogsDaoProvider.get(), pulsateJobLogsDaoProvider.get(), pulsateNewRelicDaoProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and stores them unchanged; none is
   * resolved until get() is called.
   */
  public static PulsateDataManagerModule_ProvidePulsateLogsRepoFactory create(PulsateDataManagerModule module, Provider<PulsateLogsDao> pulsateLogsDaoProvider, Provider<PulsateGeofenceLogsDao> pulsateGeofenceLogsDaoProvider, Provider<PulsateBeaconLogsDao> pulsateBeaconLogsDaoProvider, Provider<PulsateJobLogsDao> pulsateJobLogsDaoProvider, Provider<PulsateNewRelicDao> pulsateNewRelicDaoProvider) {
    return new PulsateDataManagerModule_ProvidePulsateLogsRepoFactory(module, pulsateLogsDaoProvider, pulsateGeofenceLogsDaoProvider, pulsateBeaconLogsDaoProvider, pulsateJobLogsDaoProvider, pulsateNewRelicDaoProvider);
  }

  /**
   * Static form for a caller that holds all five DAOs already; it null-checks only the returned
   * repo, so the DAOs reach the module exactly as given.
   */
  public static PulsateLogsRepo providePulsateLogsRepo(PulsateDataManagerModule instance, PulsateLogsDao pulsateLogsDao, PulsateGeofenceLogsDao pulsateGeofenceLogsDao, PulsateBeaconLogsDao pulsateBeaconLogsDao, PulsateJobLogsDao pulsateJobLogsDao, PulsateNewRelicDao pulsateNewRelicDao) {
    return Preconditions.checkNotNullFromProvides(instance.providePulsateLogsRepo(pulsateLogsDao, pulsateGeofenceLogsDao, pulsateBeaconLogsDao, pulsateJobLogsDao, pulsateNewRelicDao));
  }
}
