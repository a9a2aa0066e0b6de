/*
 * Provides one injected entry point to the app's Room-backed storage, with beacons, geofences,
 * locations, inbox, settings, analytics and logs each handled by its own repository. Most members
 * forward a call to one repository and hand back its Single, Completable, suspend result or
 * nothing unchanged. The inbox and message members differ: they first look up the active user
 * alias through the user use cases, then give that alias to the inbox repository, so inbox data is
 * stored and read per user. RxJava and coroutines are mixed, and rxSingle connects the suspending
 * alias lookup to the Rx chains. vacuum is the only member that works on the database directly.
 */
package com.obvora.internal.data.room

import android.location.Location
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.model.location.PulsateBeacon
import com.obvora.internal.data.model.location.PulsateGeofence
import com.obvora.internal.data.room.beacon.PulsateBeaconRepo
import com.obvora.internal.data.room.beacon.models.PulsateBeaconDBO
import com.obvora.internal.data.room.geofence.PulsateGeofenceRepo
import com.obvora.internal.data.room.geofence.models.PulsateGeofenceDBO
import com.obvora.internal.data.room.inbox.PulsateInboxRepo
import com.obvora.internal.data.room.location.PulsateLocationRepo
import com.obvora.internal.data.room.location.models.PulsateLastLocationDBO
import com.obvora.internal.data.room.location.models.PulsateLocationHistoryDBO
import com.obvora.internal.data.room.logs.PulsateLogsRepo
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import com.obvora.internal.data.room.logs.models.PulsateLogDBO
import com.obvora.internal.data.room.settings.PulsateSettingsRepo
import com.obvora.internal.data.room.settings.models.PulsateFeatureFlagsDBO
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.data.room.user.models.PulsateCurrentUserDBO
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsRepo
import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO
import com.obvora.internal.features.feed.feed.data.room.models.PulsateInboxDBO
import com.obvora.internal.features.feed.feed.data.room.models.PulsateMessagesDBO
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.rxSingle
import org.altbeacon.beacon.Beacon
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means every injection point shares this one instance and its repositories.
 */
@Singleton
class PulsateRoomManager @Inject constructor(
	private val mPulsateAppDatabase: PulsateAppDatabase,
	private val mPulsateBeaconRepo: PulsateBeaconRepo,
	private val mPulsateGeofenceRepo: PulsateGeofenceRepo,
	private val mPulsateLocationRepo: PulsateLocationRepo,
	private val mPulsateInboxRepo: PulsateInboxRepo,
	private val mPulsateSettingsRepo: PulsateSettingsRepo,
	private val mPulsateUserRepo: PulsateUserRepo,
	private val mPulsateUserUseCases: PulsateUserUseCases,
	private val mPulsateAnalyticsRepo: PulsateAnalyticsRepo,
	private val mPulsateLogsRepo: PulsateLogsRepo
) {

	/**
	 * Suspending members like this one must be called from a coroutine. The non-suspending members
	 * return either at once or through an Rx type.
	 */
	suspend fun deleteAllNewRelic() {
		mPulsateLogsRepo.deleteAllNewRelic()
	}

	suspend fun deleteAllScreenRecords() {
		mPulsateAnalyticsRepo.deleteAllScreenRecords()
	}

	/**
	 * Pairs with insertBlacklist and isAccessTokenBlacklisted, which all take the same token
	 * string.
	 */
	fun deleteBlacklist(apiAccessToken: String) {
		mPulsateSettingsRepo.deleteBlacklist(apiAccessToken)
	}

	suspend fun deleteLocationHistory() {
		mPulsateLocationRepo.deleteLocationHistory()
	}

	fun deletePulsateBeaconLogs() {
		mPulsateLogsRepo.deletePulsateBeaconLogs()
	}

	fun deletePulsateGeofenceLogs() {
		mPulsateLogsRepo.deletePulsateGeofenceLogs()
	}

	suspend fun deletePulsateJobLogs() {
		mPulsateLogsRepo.deletePulsateJobLogs()
	}

	fun deletePulsateLogs() {
		mPulsateLogsRepo.deletePulsateLogs()
	}

	/**
	 * No schedulers are applied to the Singles passed through here, so their threading is whatever
	 * the repository sets.
	 */
	fun getAllPulsateBeaconLogs(): Single<List<PulsateBeaconLogDBO>> {
		return mPulsateLogsRepo.getAllPulsateBeaconLogs()
	}

	fun getAllPulsateGeofenceLogs(): Single<List<PulsateGeofenceLogDBO>> {
		return mPulsateLogsRepo.getAllPulsateGeofenceLogs()
	}

	fun getAllPulsateLogsForTag(tag: String): Single<List<PulsateLogDBO>> {
		return mPulsateLogsRepo.getAllPulsateLogsForTag(tag)
	}

	suspend fun getAllScreenRecords(): List<PulsateScreenRecordDBO> {
		return mPulsateAnalyticsRepo.getAllScreenRecords()
	}

	fun getBeaconList(): Single<List<PulsateBeaconDBO>> {
		return mPulsateBeaconRepo.getBeaconList()
	}

	fun getGeofenceList(): Single<List<PulsateGeofenceDBO>> {
		return mPulsateGeofenceRepo.getGeofenceList()
	}

	fun getGeofenceWithGuid(geofenceGuid: String): Single<PulsateGeofenceDBO> {
		return mPulsateGeofenceRepo.getGeofenceWithGuid(geofenceGuid)
	}

	/**
	 * rxSingle runs the suspending alias lookup when the chain is subscribed, and flatMap then
	 * queries the inbox with that alias. subscribeOn(io) moves the subscription work onto the IO
	 * pool, and observeOn delivers the inbox, or an error from either step, on the Android main
	 * thread.
	 */
	fun getInboxForCurrentUser(): Single<PulsateInboxDBO> {
		return rxSingle {
			mPulsateUserUseCases.getActiveUserAlias()
		}.flatMap { pulsateCurrentUserDBO ->
			mPulsateInboxRepo.getInboxForCurrentUser(pulsateCurrentUserDBO.alias)
		}.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	fun getLastLocation(): Single<PulsateLastLocationDBO> {
		return mPulsateLocationRepo.getLastLocation()
	}

	fun getLocationHistory(): Single<List<PulsateLocationHistoryDBO>> {
		return mPulsateLocationRepo.getLocationHistory()
	}

	/**
	 * Uses the same alias-first chain as getInboxForCurrentUser, with guid passed along beside the
	 * alias. No subscribeOn or observeOn is applied, so the caller decides where results arrive.
	 */
	fun getMessages(guid: String): Single<PulsateMessagesDBO> {
		return rxSingle {
			mPulsateUserUseCases.getActiveUserAlias()
		}.flatMap { pulsateCurrentUserDBO ->
			mPulsateInboxRepo.getMessages(guid, pulsateCurrentUserDBO.alias)
		}
	}

	fun getPulsateBeaconLog(logUuid: String): Single<PulsateBeaconLogDBO> {
		return mPulsateLogsRepo.getPulsateBeaconLog(logUuid)
	}

	fun getPulsateBeaconLogWithStatus(status: String): Single<List<PulsateBeaconLogDBO>> {
		return mPulsateLogsRepo.getPulsateBeaconLogWithStatus(status)
	}

	fun getPulsateBeaconLogsWithSearch(search: String): Single<List<PulsateBeaconLogDBO>> {
		return mPulsateLogsRepo.getPulsateBeaconLogsWithSearch(search)
	}

	/**
	 * A null result from the repository reaches the caller unchanged, so callers must handle flags
	 * that are not stored.
	 */
	suspend fun getPulsateFeatureFlags(): PulsateFeatureFlagsDBO? {
		return mPulsateSettingsRepo.getPulsateFeatureFlags()
	}

	fun getPulsateGeofenceLog(logUuid: String): Single<PulsateGeofenceLogDBO> {
		return mPulsateLogsRepo.getPulsateGeofenceLog(logUuid)
	}

	fun getPulsateGeofenceLogWithStatus(status: String): Single<List<PulsateGeofenceLogDBO>> {
		return mPulsateLogsRepo.getPulsateGeofenceLogWithStatus(status)
	}

	fun getPulsateGeofenceLogsWithSearch(search: String): Single<List<PulsateGeofenceLogDBO>> {
		return mPulsateLogsRepo.getPulsateGeofenceLogsWithSearch(search)
	}

	fun getPulsateSettings(): Single<PulsateSettingsDBO> {
		return mPulsateSettingsRepo.getPulsateSettings()
	}

	/**
	 * Beacon is the AltBeacon library type and is passed to the repository as it stands, together
	 * with the event string.
	 */
	fun insertActiveBeacon(beacon: Beacon, event: String) {
		mPulsateBeaconRepo.insertActiveBeacon(beacon, event)
	}

	fun insertActiveGeofence(guid: String, transition: Int) {
		mPulsateGeofenceRepo.insertActiveGeofence(guid, transition)
	}

	/**
	 * The repository's Completable is returned, so the caller only sees completion or failure if
	 * it subscribes.
	 */
	fun insertBeacons(beacons: List<PulsateBeacon>): Completable {
		return mPulsateBeaconRepo.insertBeacons(beacons)
	}

	fun insertBlacklist(apiAccessToken: String) {
		mPulsateSettingsRepo.insertBlacklist(apiAccessToken)
	}

	suspend fun insertFeatureFlags(pulsateFeatureFlagsDBO: PulsateFeatureFlagsDBO) {
		mPulsateSettingsRepo.insertFeatureFlags(pulsateFeatureFlagsDBO)
	}

	fun insertGeofences(geofences: List<PulsateGeofence>): Completable {
		return mPulsateGeofenceRepo.insertGeofences(geofences)
	}

	/**
	 * The alias lookup is subscribed to at once, and this method returns before the inbox is
	 * written. The Disposable from onSubscribe is not kept, so the caller has no handle to cancel
	 * it. On success the inbox is stored under the active alias. If the lookup fails, nothing is
	 * written and the error goes to the New Relic manager from the DI provider instead of to the
	 * caller.
	 */
	fun insertInbox(inbox: String) {
		rxSingle {
			mPulsateUserUseCases.getActiveUserAlias()
		}.subscribe(object : SingleObserver<PulsateCurrentUserDBO> {
			override fun onSubscribe(d: Disposable) {}

			override fun onSuccess(pulsateCurrentUserDBO: PulsateCurrentUserDBO) {
				mPulsateInboxRepo.insertInbox(pulsateCurrentUserDBO.alias, inbox)
			}

			override fun onError(e: Throwable) {
				PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
			}
		})
	}

	/**
	 * Last location and location history are written by separate repository calls, so a caller
	 * wanting both records must call both methods.
	 */
	fun insertLastLocation(location: Location) {
		mPulsateLocationRepo.insertLastLocation(location)
	}

	fun insertLocationHistory(location: Location) {
		mPulsateLocationRepo.insertLocationHistory(location)
	}

	/**
	 * Runs the same fire-and-forget pattern as insertInbox, storing messages under guid and the
	 * active alias. A failed alias lookup is only reported, and no message row is written.
	 */
	fun insertMessages(guid: String, messages: String) {
		rxSingle {
			mPulsateUserUseCases.getActiveUserAlias()
		}.subscribe(object : SingleObserver<PulsateCurrentUserDBO> {
			override fun onSubscribe(d: Disposable) {}

			override fun onSuccess(pulsateCurrentUserDBO: PulsateCurrentUserDBO) {
				mPulsateInboxRepo.insertMessages(guid, pulsateCurrentUserDBO.alias, messages)
			}

			override fun onError(e: Throwable) {
				PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
			}
		})
	}

	fun insertPulsateBeaconLog(pulsateBeaconLogDBO: PulsateBeaconLogDBO) {
		mPulsateLogsRepo.insertPulsateBeaconLog(pulsateBeaconLogDBO)
	}

	fun insertPulsateGeofenceLog(pulsateGeofenceLogDBO: PulsateGeofenceLogDBO) {
		mPulsateLogsRepo.insertPulsateGeofenceLog(pulsateGeofenceLogDBO)
	}

	/**
	 * Unlike insertPulsateLog, this job-log insert suspends and must run inside a coroutine. Its
	 * counterpart deletePulsateJobLogs also suspends.
	 */
	suspend fun insertPulsateJobLog(tag: String, message: String) {
		mPulsateLogsRepo.insertPulsateJobLog(tag, message)
	}

	fun insertPulsateLog(tag: String, message: String) {
		mPulsateLogsRepo.insertPulsateLog(tag, message)
	}

	/**
	 * Returns a plain Boolean rather than a Single, so the answer comes back directly from the
	 * repository call.
	 */
	fun isAccessTokenBlacklisted(apiAccessToken: String): Boolean {
		return mPulsateSettingsRepo.isAccessTokenBlacklisted(apiAccessToken)
	}

	/**
	 * The log object is forwarded together with the three identifiers and the event, and the
	 * repository alone decides the Boolean.
	 */
	fun isActiveBeacon(pulsateBeaconLogDBO: PulsateBeaconLogDBO, id1: String, id2: String, id3: String, event: String): Single<Boolean> {
		return mPulsateBeaconRepo.isActiveBeacon(pulsateBeaconLogDBO, id1, id2, id3, event)
	}

	fun isActiveGeofence(pulsateGeofenceLogDBO: PulsateGeofenceLogDBO, guid: String, transition: Int): Single<Boolean> {
		return mPulsateGeofenceRepo.isActiveGeofence(pulsateGeofenceLogDBO, guid, transition)
	}

	fun isValidBeacon(id1: String,
	                  id2: String,
	                  id3: String): Single<Boolean> {
		return mPulsateBeaconRepo.isValidBeacon(id1, id2, id3)
	}

	/**
	 * Runs SQLite's VACUUM as a raw query with no bind arguments. moveToFirst makes the cursor
	 * step the statement so that it executes, and use closes the cursor afterwards, even if an
	 * exception is thrown.
	 */
	fun vacuum() {
		mPulsateAppDatabase.query("VACUUM", null).use { it.moveToFirst() }
	}
}
