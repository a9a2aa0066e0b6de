/*
 * Implements PulsateAppDatabase directly on Room's runtime classes. createOpenHelper builds the
 * schema from fixed CREATE statements, and each DAO interface gets a private class that is created
 * lazily and shared per database. Every DAO method goes through the helper extensions in the
 * middle of the file: reads through queryList, queryFirst or their Single wrappers, RxJava-side
 * writes through write, and suspend methods through suspending. Rows are mapped back by column
 * name, so table and column names in TABLES, CREATE_STATEMENTS, the values() keys and the cursor
 * reads must agree. A new table needs an entry in each of these and in PulsateAppDatabase's entity
 * list.
 */
package com.obvora.internal.data.room

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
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
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

/**
 * Written by hand in place of the implementation Room's annotation processor would generate
 * (Room.databaseBuilder looks this class up by name). It creates the tables the entities of
 * PulsateAppDatabase describe and implements each DAO with the SQL of its annotations; values
 * are always bound as arguments.
 */
class PulsateAppDatabase_Impl : PulsateAppDatabase() {

    /**
     * Room calls this while building the database, and RoomOpenHelper then picks which delegate
     * callbacks run. A new file gets createAllTables and onCreate. When the stored version is not
     * 1 and no migration is registered, the destructive fallback runs dropAllTables and then
     * createAllTables, which empties every table.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 given to Delegate is the schema version written to the file; raising it without a
        // migration wipes existing data through the path above.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // IF NOT EXISTS leaves a table that is already present untouched instead of
                // failing.
                CREATE_STATEMENTS.forEach { db.execSQL(it) }
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Only names in TABLES are dropped. A table created in CREATE_STATEMENTS but left
                // out of TABLES would keep its rows through a destructive reset, and IF NOT EXISTS
                // would then skip recreating it.
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            // No rows are seeded, so the uid = 1 reads further down fail or return null until the
            // matching insert has run once.
            override fun onCreate(db: SupportSQLiteDatabase) {}

            // Keeps the opened connection in RoomDatabase's mDatabase field and starts the
            // invalidation tracker on it, which table-change notifications need.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        // The name and open factory come from the builder configuration, so the file on disk is
        // the DATABASE_NAME given in PulsateAppDatabase.getInstance.
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * Observes the tables in TABLES by name; the two empty maps declare no shadow tables and no
     * views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), *TABLES)

    /**
     * Empties every table but keeps the schema. All DELETEs share one transaction, so a failure
     * partway leaves every table as it was.
     */
    override fun clearAllTables() {
        runInTransaction { TABLES.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") } }
    }

    /**
     * Each DAO is built on its first request and then reused. Lazy's default synchronized mode
     * gives concurrent first callers the same instance.
     */
    private val mBeaconDao by lazy { BeaconDao(this) }
    private val mBeaconLogsDao by lazy { BeaconLogsDao(this) }
    private val mGeofenceDao by lazy { GeofenceDao(this) }
    private val mGeofenceLogsDao by lazy { GeofenceLogsDao(this) }
    private val mInboxDao by lazy { InboxDao(this) }
    private val mJobLogsDao by lazy { JobLogsDao(this) }
    private val mLocationDao by lazy { LocationDao(this) }
    private val mLogsDao by lazy { LogsDao(this) }
    private val mPolygonDao by lazy { PolygonDao(this) }
    private val mSettingsDao by lazy { SettingsDao(this) }
    private val mUserDao by lazy { UserDao(this) }
    private val mNewRelicDao by lazy { NewRelicDao(this) }
    private val mAnalyticsDao by lazy { AnalyticsDao(this) }
    private val mFeedDao by lazy { FeedDao(this) }

    /**
     * These getters only return the lazy instances above.
     */
    override fun pulsateBeaconDao(): PulsateBeaconDao = mBeaconDao
    override fun pulsateBeaconLogsDao(): PulsateBeaconLogsDao = mBeaconLogsDao
    override fun pulsateGeofenceDao(): PulsateGeofenceDao = mGeofenceDao
    override fun pulsateGeofenceLogsDao(): PulsateGeofenceLogsDao = mGeofenceLogsDao
    override fun pulsateInboxDao(): PulsateInboxDao = mInboxDao
    override fun pulsateJobLogsDao(): PulsateJobLogsDao = mJobLogsDao
    override fun pulsateLocationDao(): PulsateLocationDao = mLocationDao
    override fun pulsateLogsDao(): PulsateLogsDao = mLogsDao
    override fun pulsatePolygonDao(): PulsatePolygonDao = mPolygonDao
    override fun pulsateSettingsDao(): PulsateSettingsDao = mSettingsDao
    override fun pulsateUserDao(): PulsateUserDao = mUserDao
    override fun pulsateNewRelicDao(): PulsateNewRelicDao = mNewRelicDao
    override fun pulsateAnalyticsDao(): PulsateAnalyticsDao = mAnalyticsDao
    override fun pulsateFeedDao(): PulsateFeedDao = mFeedDao

    companion object {
        /**
         * Any string works as long as it stays the same. Changing it makes files created with the
         * old value fail the identity check on open, even though the version is still 1.
         */
        private const val IDENTITY_HASH = "pulsate-app-database-1"

        /**
         * These names are used for dropping, clearing and invalidation tracking, so each must
         * match a table created in CREATE_STATEMENTS.
         */
        private val TABLES = arrayOf(
            "beacons", "active_beacons", "geofences", "active_geofences", "last_location", "location_history",
            "inbox", "messages", "logs", "job_logs", "beacon_logs", "geofence_logs", "pulsate_polygon_geofences",
            "settings", "feature_flags", "blacklist", "users", "current_user", "user_updates", "user_actions",
            "screen_records", "new_relic"
        )

        /**
         * Tables whose uid is INTEGER PRIMARY KEY AUTOINCREMENT get keys from SQLite when
         * withAutoUid leaves uid out. Tables keyed by a plain uid keep the uid the caller writes,
         * and their DAOs read only uid 1; these are settings, last_location, current_user,
         * feature_flags and pulsate_polygon_geofences. Composite keys allow one active_beacons row
         * per id1, id2, id3 triple and one messages row per guid and alias pair.
         */
        private val CREATE_STATEMENTS = listOf(
            "CREATE TABLE IF NOT EXISTS `beacons` (`guid` TEXT NOT NULL, `name` TEXT NOT NULL, `id1` TEXT NOT NULL, `id2` TEXT NOT NULL, `id3` TEXT NOT NULL, PRIMARY KEY(`guid`))",
            "CREATE TABLE IF NOT EXISTS `active_beacons` (`id1` TEXT NOT NULL, `id2` TEXT NOT NULL, `id3` TEXT NOT NULL, `event` TEXT NOT NULL, PRIMARY KEY(`id1`, `id2`, `id3`))",
            "CREATE TABLE IF NOT EXISTS `geofences` (`guid` TEXT NOT NULL, `name` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `radius` REAL NOT NULL, PRIMARY KEY(`guid`))",
            "CREATE TABLE IF NOT EXISTS `active_geofences` (`guid` TEXT NOT NULL, `transition` INTEGER NOT NULL, PRIMARY KEY(`guid`))",
            "CREATE TABLE IF NOT EXISTS `last_location` (`lat` REAL NOT NULL, `lng` REAL NOT NULL, `accuracy` REAL NOT NULL, `time` INTEGER NOT NULL, `uid` INTEGER NOT NULL, PRIMARY KEY(`uid`))",
            "CREATE TABLE IF NOT EXISTS `location_history` (`lat` REAL NOT NULL, `lng` REAL NOT NULL, `accuracy` REAL NOT NULL, `time` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `inbox` (`alias` TEXT NOT NULL, `inbox` TEXT NOT NULL, PRIMARY KEY(`alias`))",
            "CREATE TABLE IF NOT EXISTS `messages` (`guid` TEXT NOT NULL, `alias` TEXT NOT NULL, `messages` TEXT NOT NULL, PRIMARY KEY(`guid`, `alias`))",
            "CREATE TABLE IF NOT EXISTS `logs` (`tag` TEXT NOT NULL, `message` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `job_logs` (`tag` TEXT NOT NULL, `message` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `beacon_logs` (`id1` TEXT NOT NULL, `id2` TEXT NOT NULL, `id3` TEXT NOT NULL, `event` TEXT NOT NULL, `status` TEXT NOT NULL, `message` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `logUuid` TEXT NOT NULL, PRIMARY KEY(`logUuid`))",
            "CREATE TABLE IF NOT EXISTS `geofence_logs` (`guid` TEXT NOT NULL, `transition` INTEGER NOT NULL, `status` TEXT NOT NULL, `message` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `logUuid` TEXT NOT NULL, PRIMARY KEY(`logUuid`))",
            "CREATE TABLE IF NOT EXISTS `pulsate_polygon_geofences` (`polygonJSON` TEXT NOT NULL, `uid` INTEGER NOT NULL, PRIMARY KEY(`uid`))",
            "CREATE TABLE IF NOT EXISTS `settings` (`guid` TEXT NOT NULL, `isTestMode` INTEGER NOT NULL, `uid` INTEGER NOT NULL, PRIMARY KEY(`uid`))",
            "CREATE TABLE IF NOT EXISTS `feature_flags` (`newRelicEnabled` INTEGER NOT NULL, `uid` INTEGER NOT NULL, PRIMARY KEY(`uid`))",
            "CREATE TABLE IF NOT EXISTS `blacklist` (`apiAccessToken` TEXT NOT NULL, PRIMARY KEY(`apiAccessToken`))",
            "CREATE TABLE IF NOT EXISTS `users` (`alias` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `age` TEXT NOT NULL, `gender` TEXT NOT NULL, `privacy` INTEGER NOT NULL, `push` INTEGER NOT NULL, `in_app_enabled` INTEGER NOT NULL, `avatarUrl` TEXT NOT NULL, PRIMARY KEY(`alias`))",
            "CREATE TABLE IF NOT EXISTS `current_user` (`alias` TEXT NOT NULL, `uid` INTEGER NOT NULL, PRIMARY KEY(`uid`))",
            "CREATE TABLE IF NOT EXISTS `user_updates` (`source` TEXT NOT NULL, `type` TEXT NOT NULL, `property` TEXT NOT NULL, `valueType` TEXT NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `user_actions` (`action` TEXT NOT NULL, `guid` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `screen_records` (`screenName` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `new_relic` (`timestamp` INTEGER NOT NULL, `message` TEXT NOT NULL, `type` TEXT NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
        )
    }
}

// region Helpers shared by the DAO implementations

private fun <T> RoomDatabase.queryList(sql: String, args: Array<Any?>, map: (Cursor) -> T): List<T> {
    // SimpleSQLiteQuery binds args to the ? placeholders in order, one element per placeholder,
    // which is why the search queries repeat their argument.
    val cursor = query(SimpleSQLiteQuery(sql, args))
    // use closes the cursor when the loop ends, when map throws, and on the return below.
    cursor.use {
        // The list is sized from the row count, and a query with no matches gives an empty list,
        // never null.
        val result = ArrayList<T>(it.count)
        while (it.moveToNext()) result.add(map(it))
        return result
    }
}

/**
 * Maps every matching row and keeps the first, or returns null when none match. Every caller
 * filters on a primary key or selects a COUNT(*), so at most one row comes back.
 */
private fun <T> RoomDatabase.queryFirst(sql: String, args: Array<Any?>, map: (Cursor) -> T): T? =
    queryList(sql, args, map).firstOrNull()

/**
 * Like Room's Single queries: fails when the query finds no row.
 */
private fun <T : Any> RoomDatabase.singleFirst(sql: String, args: Array<Any?>, map: (Cursor) -> T): Single<T> =
    Single.fromCallable { queryFirst(sql, args, map) ?: throw NoSuchElementException("Query returned empty result set: $sql") }

/**
 * An empty table gives an empty list, not an error. The query runs on each subscription rather
 * than when the Single is created, on whatever thread the subscriber's scheduler provides.
 */
private fun <T : Any> RoomDatabase.singleList(sql: String, args: Array<Any?>, map: (Cursor) -> T): Single<List<T>> =
    Single.fromCallable { queryList(sql, args, map) }

/**
 * Each RxJava-side write runs in runInTransaction, so a batch insert commits every row or, if one
 * insert throws, none of them. Inside an outer transaction, as in replaceBeacons and
 * replaceGeofences, it nests in that transaction and commits only with it.
 */
private fun RoomDatabase.write(block: (SupportSQLiteDatabase) -> Unit) {
    runInTransaction { block(openHelper.writableDatabase) }
}

/**
 * Returns the new rowid, or -1 when IGNORE skipped a duplicate; every caller here discards it.
 */
private fun SupportSQLiteDatabase.insertRow(table: String, conflict: Int, values: ContentValues): Long =
    insert(table, conflict, values)

/**
 * CoroutinesRoom.execute suspends the caller while the block runs on one of the database's
 * executors, or runs the block directly when the current thread is already in a transaction. The
 * flag only picks the transaction executor over the query executor; the block opens no transaction
 * of its own.
 */
private suspend fun <T> RoomDatabase.suspending(inTransaction: Boolean, block: () -> T): T =
    CoroutinesRoom.execute(this, inTransaction, Callable { block() })

/**
 * getColumnIndexOrThrow throws IllegalArgumentException for a column the cursor lacks. Renaming a
 * column in CREATE_STATEMENTS without updating the reads below therefore fails at read time.
 */
private fun Cursor.str(name: String): String = getString(getColumnIndexOrThrow(name))
private fun Cursor.long(name: String): Long = getLong(getColumnIndexOrThrow(name))
private fun Cursor.int(name: String): Int = getInt(getColumnIndexOrThrow(name))
private fun Cursor.double(name: String): Double = getDouble(getColumnIndexOrThrow(name))
private fun Cursor.float(name: String): Float = getFloat(getColumnIndexOrThrow(name))
/**
 * SQLite has no boolean type: values() stores true as 1 and false as 0, and any nonzero integer
 * reads back as true.
 */
private fun Cursor.bool(name: String): Boolean = getInt(getColumnIndexOrThrow(name)) != 0

/**
 * Converts each pair by its runtime type. Example: values("push" to true, "age" to null, "time" to
 * 5L) puts push = 1, age = NULL and time = 5. A type with no branch, such as Short or an enum, is
 * stored as its toString() text. A null for a NOT NULL column makes the insert fail.
 */
private fun values(vararg pairs: Pair<String, Any?>): ContentValues = ContentValues().apply {
    pairs.forEach { (key, value) ->
        when (value) {
            null -> putNull(key)
            is String -> put(key, value)
            is Long -> put(key, value)
            is Int -> put(key, value)
            is Double -> put(key, value)
            is Float -> put(key, value)
            is Boolean -> put(key, if (value) 1 else 0)
            else -> put(key, value.toString())
        }
    }
}

/**
 * Auto-generated keys: a 0 uid is left out so SQLite assigns one, as Room does.
 */
private fun ContentValues.withAutoUid(uid: Long): ContentValues = apply { if (uid != 0L) put("uid", uid) }

/**
 * REPLACE deletes any row with the same key and inserts the new one. IGNORE keeps the existing row
 * and skips the new one. ABORT stops the statement with an error.
 */
private const val REPLACE = SQLiteDatabase.CONFLICT_REPLACE
private const val IGNORE = SQLiteDatabase.CONFLICT_IGNORE
private const val ABORT = SQLiteDatabase.CONFLICT_ABORT

// endregion

private class BeaconDao(private val db: RoomDatabase) : PulsateBeaconDao {
    /**
     * Reads a beacons row by column name, in the order of PulsateBeaconDBO's constructor
     * arguments.
     */
    private val map = { c: Cursor -> PulsateBeaconDBO(c.str("guid"), c.str("name"), c.str("id1"), c.str("id2"), c.str("id3")) }

    /**
     * Emits an empty list when no beacons are stored.
     */
    override fun getBeaconList(): Single<List<PulsateBeaconDBO>> = db.singleList("SELECT * FROM beacons", arrayOf(), map)

    override fun deleteBeacons() = db.write { it.execSQL("DELETE FROM beacons") }

    /**
     * REPLACE on guid: two entries with the same guid in one list leave only the later one stored.
     */
    override fun insertBeacons(beacons: List<PulsateBeaconDBO>) = db.write { sql ->
        beacons.forEach { sql.insertRow("beacons", REPLACE, values("guid" to it.guid, "name" to it.name, "id1" to it.id1, "id2" to it.id2, "id3" to it.id3)) }
    }

    /**
     * The outer transaction makes delete and insert one unit. Other connections never see the
     * table empty between them, and if an insert throws the previous beacons stay.
     */
    override fun replaceBeacons(beacons: List<PulsateBeaconDBO>) = db.runInTransaction {
        deleteBeacons()
        insertBeacons(beacons)
    }

    /**
     * active_beacons is keyed by id1, id2 and id3 only, so REPLACE keeps one event per beacon.
     * Example: storing (a, b, c, enter) and then (a, b, c, exit) leaves one row holding exit,
     * after which isActiveBeacon(a, b, c, enter) emits false.
     */
    override fun insertActiveBeacon(activeBeacon: PulsateActiveBeaconDBO) = db.write {
        it.insertRow("active_beacons", REPLACE, values("id1" to activeBeacon.id1, "id2" to activeBeacon.id2, "id3" to activeBeacon.id3, "event" to activeBeacon.event))
    }

    /**
     * COUNT(*) > 0 always returns exactly one row holding 0 or 1, so this Single emits false
     * rather than failing when nothing matches.
     */
    override fun isActiveBeacon(id1: String, id2: String, id3: String, event: String): Single<Boolean> =
        db.singleFirst("SELECT COUNT(*) > 0 FROM active_beacons WHERE id1 = ? AND id2 = ? AND id3 = ? AND event = ?", arrayOf(id1, id2, id3, event)) { it.getInt(0) != 0 }

    /**
     * Uses the same one-row COUNT to check the triple against the stored beacon list, regardless
     * of guid or name.
     */
    override fun isValidBeacon(id1: String, id2: String, id3: String): Single<Boolean> =
        db.singleFirst("SELECT COUNT(*) > 0 FROM beacons WHERE id1 = ? AND id2 = ? AND id3 = ?", arrayOf(id1, id2, id3)) { it.getInt(0) != 0 }
}

private class GeofenceDao(private val db: RoomDatabase) : PulsateGeofenceDao {
    /**
     * radius is stored as REAL but read back as Float, so precision beyond a float is lost.
     */
    private val map = { c: Cursor -> PulsateGeofenceDBO(c.str("guid"), c.str("name"), c.double("lat"), c.double("lng"), c.float("radius")) }

    override fun getGeofenceList(): Single<List<PulsateGeofenceDBO>> = db.singleList("SELECT * FROM geofences", arrayOf(), map)

    /**
     * Fails with NoSuchElementException when no geofence has that guid.
     */
    override fun getGeofenceWithGuid(guid: String): Single<PulsateGeofenceDBO> =
        db.singleFirst("SELECT * FROM geofences WHERE guid = ?", arrayOf(guid), map)

    override fun deleteGeofences() = db.write { it.execSQL("DELETE FROM geofences") }

    override fun insertGeofences(geofences: List<PulsateGeofenceDBO>) = db.write { sql ->
        geofences.forEach { sql.insertRow("geofences", REPLACE, values("guid" to it.guid, "name" to it.name, "lat" to it.lat, "lng" to it.lng, "radius" to it.radius)) }
    }

    /**
     * This is the same all-or-nothing swap as replaceBeacons.
     */
    override fun replaceGeofences(geofences: List<PulsateGeofenceDBO>) = db.runInTransaction {
        deleteGeofences()
        insertGeofences(geofences)
    }

    override fun insertActiveGeofence(activeGeofence: PulsateActiveGeofenceDBO) = db.write {
        // The table is keyed by guid alone, so a new transition for a stored guid replaces the old
        // one, and isActiveGeofence then matches only the latest transition.
        it.insertRow("active_geofences", REPLACE, values("guid" to activeGeofence.guid, "transition" to activeGeofence.transition))
    }

    override fun isActiveGeofence(guid: String, transition: Int): Single<Boolean> =
        db.singleFirst("SELECT COUNT(*) > 0 FROM active_geofences WHERE guid = ? AND transition = ?", arrayOf(guid, transition)) { it.getInt(0) != 0 }
}

private class LocationDao(private val db: RoomDatabase) : PulsateLocationDao {
    /**
     * Reads only the row with uid 1; a location written under any other uid is stored but never
     * returned here. Fails with NoSuchElementException when that row is absent.
     */
    override fun getLastLocation(): Single<PulsateLastLocationDBO> =
        db.singleFirst("SELECT * FROM last_location WHERE uid = 1", arrayOf()) {
            PulsateLastLocationDBO(it.double("lat"), it.double("lng"), it.float("accuracy"), it.long("time"), it.long("uid"))
        }

    override fun insertLastLocation(location: PulsateLastLocationDBO) = db.write {
        // The caller's uid is kept as the key, so REPLACE with uid 1 overwrites the single last
        // location.
        it.insertRow("last_location", REPLACE, values("lat" to location.lat, "lng" to location.lng, "accuracy" to location.accuracy, "time" to location.time, "uid" to location.uid))
    }

    /**
     * Returns the history oldest first by time.
     */
    override fun getLocationHistory(): Single<List<PulsateLocationHistoryDBO>> =
        db.singleList("SELECT * FROM location_history ORDER BY time", arrayOf()) {
            PulsateLocationHistoryDBO(it.double("lat"), it.double("lng"), it.float("accuracy"), it.long("time"), it.long("uid"))
        }

    override fun insertLocationHistory(location: PulsateLocationHistoryDBO) = db.write {
        // Appends a row, and a 0 uid lets SQLite number it.
        it.insertRow("location_history", ABORT, values("lat" to location.lat, "lng" to location.lng, "accuracy" to location.accuracy, "time" to location.time).withAutoUid(location.uid))
    }

    /**
     * Removes the whole history in one statement.
     */
    override suspend fun deleteLocationHistory() = db.suspending(true) { db.openHelper.writableDatabase.execSQL("DELETE FROM location_history") }
}

private class InboxDao(private val db: RoomDatabase) : PulsateInboxDao {
    /**
     * Fails with NoSuchElementException when nothing is stored for the alias. FeedDao.getInbox
     * runs the same query but yields null instead.
     */
    override fun getInbox(alias: String): Single<PulsateInboxDBO> =
        db.singleFirst("SELECT * FROM inbox WHERE alias = ?", arrayOf(alias)) { PulsateInboxDBO(it.str("alias"), it.str("inbox")) }

    override fun insertInbox(inbox: PulsateInboxDBO) = db.write {
        // There is one row per alias, so storing again for the same alias replaces the stored
        // inbox text.
        it.insertRow("inbox", REPLACE, values("alias" to inbox.alias, "inbox" to inbox.inbox))
    }

    /**
     * Fails with NoSuchElementException when the guid and alias pair has no stored row.
     */
    override fun getMessages(guid: String, alias: String): Single<PulsateMessagesDBO> =
        db.singleFirst("SELECT * FROM messages WHERE guid = ? AND alias = ?", arrayOf(guid, alias)) {
            PulsateMessagesDBO(it.str("guid"), it.str("alias"), it.str("messages"))
        }

    override fun insertMessages(messages: PulsateMessagesDBO) = db.write {
        it.insertRow("messages", REPLACE, values("guid" to messages.guid, "alias" to messages.alias, "messages" to messages.messages))
    }
}

private class FeedDao(private val db: RoomDatabase) : PulsateFeedDao {
    /**
     * Runs on the query executor and returns null for an unknown alias.
     */
    override suspend fun getInbox(alias: String): PulsateInboxDBO? = db.suspending(false) {
        db.queryFirst("SELECT * FROM inbox WHERE alias = ?", arrayOf(alias)) { PulsateInboxDBO(it.str("alias"), it.str("inbox")) }
    }
}

private class LogsDao(private val db: RoomDatabase) : PulsateLogsDao {
    override fun insertPulsateLog(log: PulsateLogDBO) = db.write {
        // Uses ABORT with an auto uid, so ordinary appends never conflict.
        it.insertRow("logs", ABORT, values("tag" to log.tag, "message" to log.message, "timestamp" to log.timestamp).withAutoUid(log.uid))
    }

    /**
     * Returns only rows with exactly this tag, oldest first.
     */
    override fun getAllPulsateLogsForTag(tag: String): Single<List<PulsateLogDBO>> =
        db.singleList("SELECT * FROM logs WHERE tag = ? ORDER BY timestamp", arrayOf(tag)) {
            PulsateLogDBO(it.str("tag"), it.str("message"), it.long("timestamp"), it.long("uid"))
        }

    override fun deletePulsateLogs() = db.write { it.execSQL("DELETE FROM logs") }
}

private class JobLogsDao(private val db: RoomDatabase) : PulsateJobLogsDao {
    /**
     * Appends on the transaction executor with an auto uid.
     */
    override suspend fun insertPulsateJobLog(log: PulsateJobLogDBO) = db.suspending(true) {
        db.openHelper.writableDatabase.insertRow("job_logs", ABORT, values("tag" to log.tag, "message" to log.message, "timestamp" to log.timestamp).withAutoUid(log.uid))
        // Makes the block return Unit, so the method's result is Unit rather than the Long rowid
        // from insertRow.
        Unit
    }

    /**
     * Returns all job logs, oldest first.
     */
    override suspend fun getAllPulsateJobLog(): List<PulsateJobLogDBO> = db.suspending(false) {
        db.queryList("SELECT * FROM job_logs ORDER BY timestamp", arrayOf()) {
            PulsateJobLogDBO(it.str("tag"), it.str("message"), it.long("timestamp"), it.long("uid"))
        }
    }

    override suspend fun deleteAllPulsateJobLogs() = db.suspending(true) { db.openHelper.writableDatabase.execSQL("DELETE FROM job_logs") }
}

private class BeaconLogsDao(private val db: RoomDatabase) : PulsateBeaconLogsDao {
    /**
     * This mapper is shared by the beacon log reads so they all map columns identically.
     */
    private val map = { c: Cursor ->
        PulsateBeaconLogDBO(c.str("id1"), c.str("id2"), c.str("id3"), c.str("event"), c.str("status"), c.str("message"), c.long("timestamp"), c.str("logUuid"))
    }

    /**
     * REPLACE on logUuid: logging the same logUuid again overwrites that entry, status and message
     * included, instead of adding a row.
     */
    override fun insertPulsateBeaconLog(log: PulsateBeaconLogDBO) = db.write {
        it.insertRow("beacon_logs", REPLACE, values("id1" to log.id1, "id2" to log.id2, "id3" to log.id3, "event" to log.event, "status" to log.status,
            "message" to log.message, "timestamp" to log.timestamp, "logUuid" to log.logUuid))
    }

    /**
     * Returns all entries newest first.
     */
    override fun getAllPulsateBeaconLogs(): Single<List<PulsateBeaconLogDBO>> =
        db.singleList("SELECT * FROM beacon_logs ORDER BY timestamp DESC", arrayOf(), map)

    /**
     * Fails with NoSuchElementException for an unknown logUuid.
     */
    override fun getPulsateBeaconLog(logUuid: String): Single<PulsateBeaconLogDBO> =
        db.singleFirst("SELECT * FROM beacon_logs WHERE logUuid = ?", arrayOf(logUuid), map)

    /**
     * Matches status exactly and returns newest first.
     */
    override fun getPulsateBeaconLogWithStatus(status: String): Single<List<PulsateBeaconLogDBO>> =
        db.singleList("SELECT * FROM beacon_logs WHERE status = ? ORDER BY timestamp DESC", arrayOf(status), map)

    /**
     * Finds the search text anywhere in id1, id2, id3 or message, with each ? bound separately.
     * SQLite's LIKE ignores case for ASCII letters by default, and a % or _ inside search acts as
     * a wildcard. Example: search ab matches an id2 of xABc.
     */
    override fun getPulsateBeaconLogsWithSearch(search: String): Single<List<PulsateBeaconLogDBO>> =
        db.singleList(
            "SELECT * FROM beacon_logs WHERE id1 LIKE '%' || ? || '%' OR id2 LIKE '%' || ? || '%' OR id3 LIKE '%' || ? || '%' OR message LIKE '%' || ? || '%' ORDER BY timestamp DESC",
            arrayOf(search, search, search, search), map
        )

    override fun deletePulsateBeaconLogs() = db.write { it.execSQL("DELETE FROM beacon_logs") }
}

private class GeofenceLogsDao(private val db: RoomDatabase) : PulsateGeofenceLogsDao {
    private val map = { c: Cursor ->
        PulsateGeofenceLogDBO(c.str("guid"), c.int("transition"), c.str("status"), c.str("message"), c.long("timestamp"), c.str("logUuid"))
    }

    /**
     * REPLACE on logUuid overwrites an entry logged again with the same logUuid.
     */
    override fun insertPulsateGeofenceLog(log: PulsateGeofenceLogDBO) = db.write {
        it.insertRow("geofence_logs", REPLACE, values("guid" to log.guid, "transition" to log.transition, "status" to log.status,
            "message" to log.message, "timestamp" to log.timestamp, "logUuid" to log.logUuid))
    }

    /**
     * Returns all entries newest first.
     */
    override fun getAllPulsateGeofenceLogs(): Single<List<PulsateGeofenceLogDBO>> =
        db.singleList("SELECT * FROM geofence_logs ORDER BY timestamp DESC", arrayOf(), map)

    override fun getPulsateGeofenceLog(logUuid: String): Single<PulsateGeofenceLogDBO> =
        db.singleFirst("SELECT * FROM geofence_logs WHERE logUuid = ?", arrayOf(logUuid), map)

    override fun getPulsateGeofenceLogWithStatus(status: String): Single<List<PulsateGeofenceLogDBO>> =
        db.singleList("SELECT * FROM geofence_logs WHERE status = ? ORDER BY timestamp DESC", arrayOf(status), map)

    /**
     * Uses the same substring match as the beacon log search, but over guid and message only,
     * hence two bound copies.
     */
    override fun getPulsateGeofenceLogsWithSearch(search: String): Single<List<PulsateGeofenceLogDBO>> =
        db.singleList(
            "SELECT * FROM geofence_logs WHERE guid LIKE '%' || ? || '%' OR message LIKE '%' || ? || '%' ORDER BY timestamp DESC",
            arrayOf(search, search), map
        )

    override fun deletePulsateGeofenceLogs() = db.write { it.execSQL("DELETE FROM geofence_logs") }
}

private class PolygonDao(private val db: RoomDatabase) : PulsatePolygonDao {
    /**
     * REPLACE on uid, so with uid 1 this overwrites the one row the reads below see.
     */
    override fun insertPolygonGeofences(polygonGeofence: PulsatePolygonGeofenceDBO) = db.write {
        it.insertRow("pulsate_polygon_geofences", REPLACE, values("polygonJSON" to polygonGeofence.polygonJSON, "uid" to polygonGeofence.uid))
    }

    /**
     * Reads only the row with uid 1 and fails with NoSuchElementException when it is absent.
     */
    override fun getAllPolygonGeofences(): Single<PulsatePolygonGeofenceDBO> =
        db.singleFirst("SELECT * FROM pulsate_polygon_geofences WHERE uid = 1", arrayOf()) {
            PulsatePolygonGeofenceDBO(it.str("polygonJSON"), it.long("uid"))
        }

    /**
     * Deletes only the uid 1 row; rows under other uids stay.
     */
    override fun deleteAllPolygonGeofences() = db.write { it.execSQL("DELETE FROM pulsate_polygon_geofences WHERE uid = 1") }
}

private class SettingsDao(private val db: RoomDatabase) : PulsateSettingsDao {
    /**
     * Insert and update share this so both write the same three columns.
     */
    private fun settingsValues(settings: PulsateSettingsDBO) =
        values("guid" to settings.getGuid(), "isTestMode" to settings.isTestMode, "uid" to settings.uid)

    override fun insertSettings(settings: PulsateSettingsDBO) = db.write {
        it.insertRow("settings", REPLACE, settingsValues(settings))
    }

    /**
     * REPLACE on uid, and getPulsateFeatureFlags reads only uid 1.
     */
    override suspend fun insertFeatureFlags(pulsateFeatureFlagsDBO: PulsateFeatureFlagsDBO) = db.suspending(true) {
        db.openHelper.writableDatabase.insertRow("feature_flags", REPLACE,
            values("newRelicEnabled" to pulsateFeatureFlagsDBO.newRelicEnabled, "uid" to pulsateFeatureFlagsDBO.uid))
        Unit
    }

    /**
     * Updates only the row whose uid matches. When no such row exists, nothing is written and no
     * error is raised, unlike insertSettings, which would add the row.
     */
    override suspend fun updateSettings(pulsateSettingsDBO: PulsateSettingsDBO) = db.suspending(true) {
        db.openHelper.writableDatabase.update("settings", ABORT, settingsValues(pulsateSettingsDBO), "uid = ?", arrayOf(pulsateSettingsDBO.uid))
        Unit
    }

    /**
     * Fails with NoSuchElementException until settings with uid 1 have been inserted.
     */
    override fun getSettings(): Single<PulsateSettingsDBO> =
        db.singleFirst("SELECT * FROM settings WHERE uid = 1", arrayOf()) {
            PulsateSettingsDBO(it.str("guid"), it.bool("isTestMode"), it.long("uid"))
        }

    /**
     * Unlike the nullable suspend reads, this throws NoSuchElementException to the caller when no
     * uid 1 row exists.
     */
    override suspend fun getPulsateFeatureFlags(): PulsateFeatureFlagsDBO = db.suspending(false) {
        db.queryFirst("SELECT * FROM feature_flags WHERE uid = 1", arrayOf()) {
            PulsateFeatureFlagsDBO(it.bool("newRelicEnabled"), it.long("uid"))
        } ?: throw NoSuchElementException("No feature flags stored")
    }

    override fun insertBlacklist(blacklist: PulsateBlacklistDBO) = db.write {
        // With IGNORE, adding a token that is already listed keeps the stored row and raises no
        // error.
        it.insertRow("blacklist", IGNORE, values("apiAccessToken" to blacklist.apiAccessToken))
    }

    override fun getBlacklist(): Single<List<PulsateBlacklistDBO>> =
        db.singleList("SELECT * FROM blacklist", arrayOf()) { PulsateBlacklistDBO(it.str("apiAccessToken")) }

    /**
     * Matches on the token only.
     */
    override fun deleteBlacklist(blacklist: PulsateBlacklistDBO) = db.write {
        it.delete("blacklist", "apiAccessToken = ?", arrayOf(blacklist.apiAccessToken))
    }
}

private class UserDao(private val db: RoomDatabase) : PulsateUserDao {
    /**
     * Returns null until a current user with uid 1 is stored.
     */
    override suspend fun getCurrentUser(): PulsateCurrentUserDBO? = db.suspending(false) {
        db.queryFirst("SELECT * FROM current_user WHERE uid = 1", arrayOf()) { PulsateCurrentUserDBO(it.str("alias"), it.long("uid")) }
    }

    /**
     * REPLACE on uid, so writing uid 1 again swaps the stored alias.
     */
    override suspend fun insertCurrentUser(currentUser: PulsateCurrentUserDBO) = db.suspending(true) {
        db.openHelper.writableDatabase.insertRow("current_user", REPLACE, values("alias" to currentUser.alias, "uid" to currentUser.uid))
        Unit
    }

    /**
     * Returns null for an unknown alias.
     */
    override suspend fun getUser(alias: String): PulsateUserDBO? = db.suspending(false) {
        db.queryFirst("SELECT * FROM users WHERE alias = ?", arrayOf(alias)) {
            PulsateUserDBO(
                it.str("alias"), it.str("firstName"), it.str("lastName"), it.str("email"), it.str("phone"), it.str("age"),
                it.str("gender"), it.bool("privacy"), it.bool("push"), it.bool("in_app_enabled"), it.str("avatarUrl")
            )
        }
    }

    /**
     * REPLACE on alias overwrites the whole row, and every column is NOT NULL.
     */
    override suspend fun insertUser(user: PulsateUserDBO) = db.suspending(true) {
        db.openHelper.writableDatabase.insertRow(
            "users", REPLACE, values(
                "alias" to user.getAlias(), "firstName" to user.firstName, "lastName" to user.lastName, "email" to user.email,
                "phone" to user.phone, "age" to user.age, "gender" to user.gender, "privacy" to user.privacy, "push" to user.push,
                "in_app_enabled" to user.isInAppEnabled(), "avatarUrl" to user.avatarUrl
            )
        )
        Unit
    }

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite yields.
     */
    override suspend fun getUserUpdates(): List<PulsateUserUpdateDBO> = db.suspending(false) {
        db.queryList("SELECT * FROM user_updates", arrayOf()) {
            PulsateUserUpdateDBO(it.str("source"), it.str("type"), it.str("property"), it.str("valueType"), it.long("uid"))
        }
    }

    /**
     * Appends under ABORT with an auto uid.
     */
    override suspend fun insertUserUpdate(update: PulsateUserUpdateDBO) = db.suspending(true) {
        db.openHelper.writableDatabase.insertRow("user_updates", ABORT,
            values("source" to update.source, "type" to update.type, "property" to update.property, "valueType" to update.valueType).withAutoUid(update.uid))
        Unit
    }

    override suspend fun deleteUserUpdates() = db.suspending(true) { db.openHelper.writableDatabase.execSQL("DELETE FROM user_updates") }

    /**
     * timestamp is stored as TEXT here, not INTEGER, and there is no ORDER BY.
     */
    override suspend fun getUserActions(): List<PulsateUserActionDBO> = db.suspending(false) {
        db.queryList("SELECT * FROM user_actions", arrayOf()) {
            PulsateUserActionDBO(it.str("action"), it.str("guid"), it.str("timestamp"), it.long("uid"))
        }
    }

    override suspend fun insertUserAction(action: PulsateUserActionDBO) = db.suspending(true) {
        db.openHelper.writableDatabase.insertRow("user_actions", ABORT,
            values("action" to action.action, "guid" to action.guid, "timestamp" to action.timestamp).withAutoUid(action.uid))
        Unit
    }

    override suspend fun deleteUserActions() = db.suspending(true) { db.openHelper.writableDatabase.execSQL("DELETE FROM user_actions") }
}

private class AnalyticsDao(private val db: RoomDatabase) : PulsateAnalyticsDao {
    /**
     * Appends a screen record under ABORT with an auto uid.
     */
    override suspend fun insertScreenRecord(record: PulsateScreenRecordDBO) = db.suspending(true) {
        db.openHelper.writableDatabase.insertRow("screen_records", ABORT,
            values("screenName" to record.screenName, "start" to record.start, "end" to record.end).withAutoUid(record.uid))
        Unit
    }

    override suspend fun getAllScreenRecords(): List<PulsateScreenRecordDBO> = db.suspending(false) {
        db.queryList("SELECT * FROM screen_records", arrayOf()) {
            PulsateScreenRecordDBO(it.str("screenName"), it.long("start"), it.long("end"), it.long("uid"))
        }
    }

    override suspend fun deleteAllScreenRecords() = db.suspending(true) { db.openHelper.writableDatabase.execSQL("DELETE FROM screen_records") }
}

private class NewRelicDao(private val db: RoomDatabase) : PulsateNewRelicDao {
    /**
     * Appends under ABORT with an auto uid.
     */
    override suspend fun insertNewRelic(log: PulsateNewRelicLog) = db.suspending(true) {
        db.openHelper.writableDatabase.insertRow("new_relic", ABORT,
            values("timestamp" to log.timestamp, "message" to log.message, "type" to log.type).withAutoUid(log.uid))
        Unit
    }

    /**
     * Returns entries oldest first by timestamp.
     */
    override suspend fun getAllNewRelic(): List<PulsateNewRelicLog> = db.suspending(false) {
        db.queryList("SELECT * FROM new_relic ORDER BY timestamp", arrayOf()) {
            PulsateNewRelicLog(it.long("timestamp"), it.str("message"), it.str("type"), it.long("uid"))
        }
    }

    /**
     * Deletes every row of that type; a type with no rows deletes nothing.
     */
    override suspend fun deleteNewRelicWithType(type: String) = db.suspending(true) {
        db.openHelper.writableDatabase.delete("new_relic", "type = ?", arrayOf(type))
        Unit
    }

    /**
     * uid is the primary key, so at most one row is removed.
     */
    override suspend fun deleteNewRelicWithUid(uid: Long) = db.suspending(true) {
        db.openHelper.writableDatabase.delete("new_relic", "uid = ?", arrayOf(uid))
        Unit
    }

    override suspend fun deleteAllNewRelic() = db.suspending(true) { db.openHelper.writableDatabase.execSQL("DELETE FROM new_relic") }
}
