/*
 * Supplies the Room-backed storage objects. provideAppDatabase gets a single database from the
 * Application. Each DAO provider asks that database for one DAO, and each repo provider wraps the
 * DAO it receives. The logs repo is the only one built from several DAOs. The chain is database to
 * DAO to repo, so every DAO and repo shares the database instance returned here.
 */
package com.obvora.internal.dagger.module

import android.app.Application
import com.obvora.internal.data.room.PulsateAppDatabase
import com.obvora.internal.data.room.beacon.PulsateBeaconDao
import com.obvora.internal.data.room.beacon.PulsateBeaconRepo
import com.obvora.internal.data.room.geofence.PulsateGeofenceDao
import com.obvora.internal.data.room.geofence.PulsateGeofenceRepo
import com.obvora.internal.data.room.inbox.PulsateInboxDao
import com.obvora.internal.data.room.inbox.PulsateInboxRepo
import com.obvora.internal.data.room.location.PulsateLocationDao
import com.obvora.internal.data.room.location.PulsateLocationRepo
import com.obvora.internal.data.room.logs.PulsateBeaconLogsDao
import com.obvora.internal.data.room.logs.PulsateGeofenceLogsDao
import com.obvora.internal.data.room.logs.PulsateJobLogsDao
import com.obvora.internal.data.room.logs.PulsateLogsDao
import com.obvora.internal.data.room.logs.PulsateLogsRepo
import com.obvora.internal.data.room.polygon.PulsatePolygonDao
import com.obvora.internal.data.room.polygon.PulsatePolygonRepo
import com.obvora.internal.data.room.settings.PulsateSettingsDao
import com.obvora.internal.data.room.settings.PulsateSettingsRepo
import com.obvora.internal.data.room.user.PulsateUserDao
import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao
import javax.inject.Singleton

class PulsateDataManagerModule {

    @Singleton
    fun provideAppDatabase(application: Application): PulsateAppDatabase {
        // The Application comes in as a parameter and is used only to open or fetch the database.
        // Everything else in this class builds on the returned PulsateAppDatabase.
        return PulsateAppDatabase.getInstance(application)
    }

    @Singleton
    fun providePulsateBeaconDao(appDatabase: PulsateAppDatabase): PulsateBeaconDao {
        // DAO providers like this one only call an accessor on the shared database. They add no
        // setup of their own.
        return appDatabase.pulsateBeaconDao()
    }

    @Singleton
    fun providePulsateBeaconLogsDao(appDatabase: PulsateAppDatabase): PulsateBeaconLogsDao {
        return appDatabase.pulsateBeaconLogsDao()
    }

    @Singleton
    fun providePulsateBeaconRepo(beaconDao: PulsateBeaconDao): PulsateBeaconRepo {
        return PulsateBeaconRepo(beaconDao)
    }

    @Singleton
    fun providePulsateGeofenceDao(appDatabase: PulsateAppDatabase): PulsateGeofenceDao {
        return appDatabase.pulsateGeofenceDao()
    }

    @Singleton
    fun providePulsateGeofenceLogsDao(appDatabase: PulsateAppDatabase): PulsateGeofenceLogsDao {
        return appDatabase.pulsateGeofenceLogsDao()
    }

    @Singleton
    fun providePulsateGeofenceRepo(geofenceDao: PulsateGeofenceDao): PulsateGeofenceRepo {
        return PulsateGeofenceRepo(geofenceDao)
    }

    @Singleton
    fun providePulsateInboxDao(appDatabase: PulsateAppDatabase): PulsateInboxDao {
        return appDatabase.pulsateInboxDao()
    }

    @Singleton
    fun providePulsateInboxRepo(inboxDao: PulsateInboxDao): PulsateInboxRepo {
        return PulsateInboxRepo(inboxDao)
    }

    @Singleton
    fun providePulsateJobLogsDao(appDatabase: PulsateAppDatabase): PulsateJobLogsDao {
        return appDatabase.pulsateJobLogsDao()
    }

    @Singleton
    fun providePulsateLocationDao(appDatabase: PulsateAppDatabase): PulsateLocationDao {
        return appDatabase.pulsateLocationDao()
    }

    @Singleton
    fun providePulsateLocationRepo(locationDao: PulsateLocationDao): PulsateLocationRepo {
        return PulsateLocationRepo(locationDao)
    }

    @Singleton
    fun providePulsateLogsDao(appDatabase: PulsateAppDatabase): PulsateLogsDao {
        return appDatabase.pulsateLogsDao()
    }

    /**
     * The logs repo joins the general, geofence, beacon and job log DAOs with PulsateNewRelicDao.
     * That last one is the only parameter type in this class that no method here returns.
     */
    @Singleton
    fun providePulsateLogsRepo(
            logsDao: PulsateLogsDao,
            geofenceLogsDao: PulsateGeofenceLogsDao,
            beaconLogsDao: PulsateBeaconLogsDao,
            jobLogsDao: PulsateJobLogsDao,
            newRelicDao: PulsateNewRelicDao
    ): PulsateLogsRepo {
        // The arguments are passed by position, in the order the parameters are declared above.
        return PulsateLogsRepo(logsDao, geofenceLogsDao, beaconLogsDao, jobLogsDao, newRelicDao)
    }

    @Singleton
    fun providePulsatePolygonDao(appDatabase: PulsateAppDatabase): PulsatePolygonDao {
        return appDatabase.pulsatePolygonDao()
    }

    @Singleton
    fun providePulsatePolygonRepo(polygonDao: PulsatePolygonDao): PulsatePolygonRepo {
        return PulsatePolygonRepo(polygonDao)
    }

    @Singleton
    fun providePulsateSettingsDao(appDatabase: PulsateAppDatabase): PulsateSettingsDao {
        return appDatabase.pulsateSettingsDao()
    }

    @Singleton
    fun providePulsateSettingsRepo(settingsDao: PulsateSettingsDao): PulsateSettingsRepo {
        return PulsateSettingsRepo(settingsDao)
    }

    @Singleton
    fun providePulsateUserDao(appDatabase: PulsateAppDatabase): PulsateUserDao {
        return appDatabase.pulsateUserDao()
    }

    @Singleton
    fun providePulsateUserRepo(userDao: PulsateUserDao): PulsateUserRepo {
        return PulsateUserRepo(userDao)
    }
}
