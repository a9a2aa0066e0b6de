/*
 * Defines the Room database that holds stored location targets, user data, inbox cache, settings,
 * logs and analytics records, at version 1 with no exported schema. Callers get the one
 * process-wide instance through getInstance and reach tables only through the DAO getters, whose
 * bodies come from the concrete subclass Room instantiates. Because the builder allows destructive
 * migration, a change of schema version drops and recreates all tables instead of migrating them,
 * so stored data is lost.
 */
package com.obvora.internal.data.room

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.obvora.internal.data.room.beacon.PulsateBeaconDao
import com.obvora.internal.data.room.beacon.models.PulsateActiveBeaconDBO
import com.obvora.internal.data.room.beacon.models.PulsateBeaconDBO
import com.obvora.internal.data.room.geofence.PulsateGeofenceDao
import com.obvora.internal.data.room.geofence.models.PulsateActiveGeofenceDBO
import com.obvora.internal.data.room.geofence.models.PulsateGeofenceDBO
import com.obvora.internal.data.room.inbox.PulsateInboxDao
import com.obvora.internal.data.room.location.PulsateLocationDao
import com.obvora.internal.data.room.location.models.PulsateLastLocationDBO
import com.obvora.internal.data.room.location.models.PulsateLocationHistoryDBO
import com.obvora.internal.data.room.logs.PulsateBeaconLogsDao
import com.obvora.internal.data.room.logs.PulsateGeofenceLogsDao
import com.obvora.internal.data.room.logs.PulsateJobLogsDao
import com.obvora.internal.data.room.logs.PulsateLogsDao
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import com.obvora.internal.data.room.logs.models.PulsateJobLogDBO
import com.obvora.internal.data.room.logs.models.PulsateLogDBO
import com.obvora.internal.data.room.polygon.PulsatePolygonDao
import com.obvora.internal.data.room.polygon.models.PulsatePolygonGeofenceDBO
import com.obvora.internal.data.room.settings.PulsateSettingsDao
import com.obvora.internal.data.room.settings.models.PulsateBlacklistDBO
import com.obvora.internal.data.room.settings.models.PulsateFeatureFlagsDBO
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.PulsateUserDao
import com.obvora.internal.data.room.user.models.PulsateCurrentUserDBO
import com.obvora.internal.data.room.user.models.PulsateUserActionDBO
import com.obvora.internal.data.room.user.models.PulsateUserDBO
import com.obvora.internal.data.room.user.models.PulsateUserUpdateDBO
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsDao
import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO
import com.obvora.internal.features.feed.feed.data.room.PulsateFeedDao
import com.obvora.internal.features.feed.feed.data.room.models.PulsateInboxDBO
import com.obvora.internal.features.feed.feed.data.room.models.PulsateMessagesDBO
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao
import com.obvora.internal.features.newrelic.domain.model.PulsateNewRelicLog

/**
 * The SDK's one database, with a DAO for each table group.
 */
@Database(
    entities = [
        PulsateBeaconDBO::class, PulsateActiveBeaconDBO::class,
        PulsateGeofenceDBO::class, PulsateActiveGeofenceDBO::class,
        PulsateLastLocationDBO::class, PulsateLocationHistoryDBO::class,
        PulsateInboxDBO::class, PulsateMessagesDBO::class,
        PulsateLogDBO::class, PulsateJobLogDBO::class, PulsateBeaconLogDBO::class, PulsateGeofenceLogDBO::class,
        PulsatePolygonGeofenceDBO::class,
        PulsateSettingsDBO::class, PulsateFeatureFlagsDBO::class, PulsateBlacklistDBO::class,
        PulsateUserDBO::class, PulsateCurrentUserDBO::class, PulsateUserUpdateDBO::class, PulsateUserActionDBO::class,
        PulsateScreenRecordDBO::class,
        PulsateNewRelicLog::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * The class is abstract because the subclass Room loads supplies the open helper and every DAO
 * body.
 */
abstract class PulsateAppDatabase : RoomDatabase() {

    /**
     * The subclass hands out one lazily built DAO per database instance, so repeated calls return
     * the same object.
     */
    abstract fun pulsateBeaconDao(): PulsateBeaconDao
    abstract fun pulsateBeaconLogsDao(): PulsateBeaconLogsDao
    abstract fun pulsateGeofenceDao(): PulsateGeofenceDao
    abstract fun pulsateGeofenceLogsDao(): PulsateGeofenceLogsDao
    abstract fun pulsateInboxDao(): PulsateInboxDao
    abstract fun pulsateJobLogsDao(): PulsateJobLogsDao
    abstract fun pulsateLocationDao(): PulsateLocationDao
    abstract fun pulsateLogsDao(): PulsateLogsDao
    abstract fun pulsatePolygonDao(): PulsatePolygonDao
    abstract fun pulsateSettingsDao(): PulsateSettingsDao
    abstract fun pulsateUserDao(): PulsateUserDao
    abstract fun pulsateNewRelicDao(): PulsateNewRelicDao
    abstract fun pulsateAnalyticsDao(): PulsateAnalyticsDao
    abstract fun pulsateFeedDao(): PulsateFeedDao

    companion object {
        /**
         * This is the file name in the app's databases directory; changing it opens a new, empty
         * database and leaves the old file behind.
         */
        private const val DATABASE_NAME = "pulsate_database"

        @Volatile
        private var sInstance: PulsateAppDatabase? = null

        /**
         * Double-checked locking: the unlocked read serves the common case, and the second check
         * inside synchronized stops two first callers from each building a database. Only the
         * first call's application is used; later arguments are ignored.
         */
        fun getInstance(application: Application): PulsateAppDatabase {
            return sInstance ?: synchronized(this) {
                // With fallbackToDestructiveMigration, a file whose stored version differs and has
                // no migration gets every table dropped and recreated. The instance is assigned
                // only after build returns, so a failing build leaves sInstance null and a later
                // call tries again.
                sInstance ?: Room.databaseBuilder(application, PulsateAppDatabase::class.java, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { sInstance = it }
            }
        }
    }
}
