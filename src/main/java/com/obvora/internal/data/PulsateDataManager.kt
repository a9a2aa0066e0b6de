/*
 * Serves as the single data layer between callers and three collaborators: Room storage through
 * PulsateRoomManager, HTTP calls through PulsateRequestManager, and user data through
 * PulsateUserUseCases. Most network methods zip the stored settings with the current user data,
 * ignore both values, build a request body or query map, and flatMap into the matching request
 * call, subscribing on the IO scheduler and observing on the Android main thread. The zip acts as
 * a gate: if either lookup fails, no request is made and the error reaches the subscriber. Inbox
 * methods turn responses into PulsateFeedState, caching page one and falling back to that cache on
 * error. Update and end-session calls gather every queued piece of user data into one body and
 * clear the local copy afterwards.
 */
package com.obvora.internal.data

import android.app.Application
import android.location.Location
import com.google.gson.Gson
import com.obvora.R
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateNetworkState
import com.obvora.internal.common.PulsateResource
import com.obvora.internal.data.model.PulsateCustomEvent
import com.obvora.internal.data.model.feed.cards.PulsateFeed
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.model.feed.messages.PulsateGetMessage
import com.obvora.internal.data.model.feed.messages.PulsateMessage
import com.obvora.internal.data.model.feed.thread.PulsateCreateThread
import com.obvora.internal.data.model.location.PulsateBeacon
import com.obvora.internal.data.model.location.PulsateGeofence
import com.obvora.internal.data.model.session.PulsateGetData
import com.obvora.internal.data.model.session.PulsateStartAndGetData
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification
import com.obvora.internal.data.network.PulsateRequestManager
import com.obvora.internal.data.network.dto.request.PulsateLogoutBody
import com.obvora.internal.data.network.dto.request.PulsateSetLocationTrackingBody
import com.obvora.internal.data.network.dto.request.PulsateSetPrivacyBody
import com.obvora.internal.data.network.dto.request.PulsateSetPushPreferencesBody
import com.obvora.internal.data.network.dto.request.event.PulsateSendBeaconEventsBody
import com.obvora.internal.data.network.dto.request.event.PulsateSendCustomEventsBody
import com.obvora.internal.data.network.dto.request.event.PulsateSendGeofenceEventsBody
import com.obvora.internal.data.network.dto.request.inbox.PulsateArchiveBody
import com.obvora.internal.data.network.dto.request.inbox.PulsateCreateNewThreadBody
import com.obvora.internal.data.network.dto.request.inbox.PulsateSendMessageBody
import com.obvora.internal.data.network.dto.request.session.PulsateStartSessionBody
import com.obvora.internal.data.network.dto.request.updateuser.PulsateUpdateDataBody
import com.obvora.internal.data.room.PulsateRoomManager
import com.obvora.internal.data.room.beacon.models.PulsateBeaconDBO
import com.obvora.internal.data.room.geofence.models.PulsateGeofenceDBO
import com.obvora.internal.data.room.location.models.PulsateLastLocationDBO
import com.obvora.internal.data.room.location.models.PulsateLocationHistoryDBO
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import com.obvora.internal.data.room.logs.models.PulsateLogDBO
import com.obvora.internal.data.room.settings.models.PulsateFeatureFlagsDBO
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.fcm.receiver.PulsateFirebaseMessagingService
import com.obvora.internal.features.feed.feed.data.room.models.PulsateMessagesDBO
import com.obvora.internal.features.feed.feed.model.PulsateFeedState
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.util.PulsateUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle
import org.altbeacon.beacon.Beacon
import retrofit2.HttpException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared per injection graph, so mScope and mHandler are shared by every caller.
 * Room passthroughs return whatever the room manager returns, with no scheduler applied. Network
 * methods always switch to IO for the work and to the main thread for delivery.
 */
@Singleton
class PulsateDataManager @Inject constructor(
	private val mApplication: Application,
	private val mPulsateRoomManager: PulsateRoomManager,
	private val mPulsateRequestManager: PulsateRequestManager,
	private val mPulsateUserUseCases: PulsateUserUseCases
) {

	//region Init
	private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
	/**
	 * mScope runs on Dispatchers.IO under a SupervisorJob, so a failing child coroutine does not
	 * cancel its siblings or the scope. This handler has an empty body, so an exception thrown in
	 * a coroutine launched with it ends there and reaches no caller.
	 */
	private val mHandler = CoroutineExceptionHandler { _, _ -> }

	/**
	 * Only logs, so constructing the singleton has no side effects on storage or the network.
	 */
	init {
		log("PulsateDataManager - init")
	}
	//endregion

	//region Actions

	private suspend fun deleteAllScreenRecords() {
		// Called only from the coroutine in deleteAllUserData, after user actions and user updates
		// have been deleted.
		log("PulsateDataManager - deleteAllScreenRecords()")
		mPulsateRoomManager.deleteAllScreenRecords()
	}

	//endregion

	//region Delete

	private fun deleteAllUserData() {
		log("PulsateDataManager - deleteAllUserData()")
		// The FCM manager reset runs synchronously on the caller's thread, before the coroutine
		// starts. The Room deletions happen later on IO, so this method returns before any table
		// is cleared.
		PulsateProvider.getDI(mApplication).pulsateManager().getPulsateFcmManager().resetLocalChanges()
		// The three deletions run one after another inside a single coroutine. If one throws, the
		// later ones are skipped and the exception is absorbed by mHandler.
		mScope.launch(mHandler) {
			mPulsateUserUseCases.getDeleteUserActions().invoke()
			mPulsateUserUseCases.getDeleteUserUpdates().invoke()
			deleteAllScreenRecords()
		}
	}

	//endregion

	//region Inbox

	private fun getInbox(page: Int): Observable<PulsateFeed> {
		log("PulsateDataManager - getInbox(page == $page)")
		// Settings and user data are combined only so that the request waits for both lookups to
		// succeed. The page number is sent as a string query value, so page 2 becomes {"page":
		// "2"}. Used by feedForCurrentUser and getMoreFeedItems, which add mapping and error
		// recovery on top.
		return Single.zip(
			mPulsateRoomManager.getPulsateSettings(),
			rxSingle { mPulsateUserUseCases.getGetUserData().invoke() })
		{ _, _ ->
			mapOf("page" to page.toString())
		}.flatMapObservable { mPulsateRequestManager.getInbox(it) }.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	fun archiveInboxItem(campaign_guid: String, type: String): Observable<Any> {
		log("PulsateDataManager - archiveInboxItem(campaign_guid == $campaign_guid, type == $type)")
		// Sends the campaign guid and type in a PulsateArchiveBody. The local inbox cache is not
		// touched here, so a refreshed feed is needed before an archived item disappears from the
		// cached copy.
		return Single.zip(
			mPulsateRoomManager.getPulsateSettings(),
			rxSingle { mPulsateUserUseCases.getGetUserData().invoke() })
		{ _, _ ->
			PulsateArchiveBody(campaign_guid, type)
		}.flatMapObservable { mPulsateRequestManager.archiveInboxItem(it) }.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	/**
	 * As a computed getter, it builds a new Observable chain on each access and sends an empty
	 * query map. Unlike the other network calls, it writes no debug log.
	 */
	val unreadMessages: Observable<PulsateFeed>
		get() {
			return Single.zip(
				mPulsateRoomManager.getPulsateSettings(),
				rxSingle { mPulsateUserUseCases.getGetUserData().invoke() })
			{ _, _ ->
				mapOf<String, String>()
			}.flatMapObservable { mPulsateRequestManager.getUnreadMessages(it) }.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
		}

	fun sendNewThread(category: String, subject: String, message: String): Observable<PulsateCreateThread> {
		log("PulsateDataManager - sendNewThread(category == $category, subject == $subject, message == $message)")
		// Follows the same gated pattern as the other inbox calls: the category, subject and
		// message are placed in a PulsateCreateNewThreadBody only after both lookups succeed.
		return Single.zip(
			mPulsateRoomManager.getPulsateSettings(),
			rxSingle { mPulsateUserUseCases.getGetUserData().invoke() })
		{ _, _ ->
			PulsateCreateNewThreadBody(category, subject, message)
		}.flatMapObservable { mPulsateRequestManager.sendNewThread(it) }.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	//endregion

	//region Inbox Exception

	private fun handleInboxException(e: Throwable): PulsateNetworkState {
		// Every inbox error is reported first, whatever its type. HTTP 410 overwrites the cached
		// inbox with an empty string and returns the deleted-user message. Any other throwable,
		// including non-HTTP ones, returns the server-inbox message. Both results are DISABLED
		// states, and callers branch on the string resource id to choose their recovery.
		PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
		return if (e is HttpException && e.code() == 410) {
			mPulsateRoomManager.insertInbox("")
			PulsateNetworkState.DISABLED(R.string.pulsate_deleted_user_error)
		} else {
			PulsateNetworkState.DISABLED(R.string.pulsate_server_inbox_error)
		}
	}

	//endregion

	//region Log

	private fun log(msg: String) {
		// Each message in this class goes through this helper with the data-manager flag and tag.
		// Whether anything is printed is decided inside PulsateDebugLogger.
		PulsateDebugLogger.showLog(
			PulsateDebugLogger.LOG_PULSATE_DATA_MANAGER,
			PulsateLogTag.PULSATE_DATA_MANAGER,
			msg
		)
	}

	suspend fun deletePulsateJobLogs() {
		log("PulsateDataManager - deletePulsateJobLogs()")
		// This is a suspend call, unlike the other log deletions below, so it must be called from
		// a coroutine.
		mPulsateRoomManager.deletePulsateJobLogs()
	}

	//endregion

	//region Room

	suspend fun deleteAllNewRelic() {
		// Unlike its neighbours, it writes no debug log before deleting.
		mPulsateRoomManager.deleteAllNewRelic()
	}

	fun deleteBlacklist(apiAccessToken: String) {
		// The access token is passed to storage but left out of the log text.
		// isAccessTokenBlacklisted and insertBlacklist follow the same rule.
		log("PulsateDataManager - deleteBlacklist()")
		mPulsateRoomManager.deleteBlacklist(apiAccessToken)
	}

	suspend fun deleteLocationHistory() {
		log("PulsateDataManager - deleteLocationHistory()")
		mPulsateRoomManager.deleteLocationHistory()
	}

	fun deletePulsateBeaconLogs() {
		log("PulsateDataManager - deletePulsateBeaconLogs()")
		mPulsateRoomManager.deletePulsateBeaconLogs()
	}

	fun deletePulsateGeofenceLogs() {
		log("PulsateDataManager - deletePulsateGeofenceLogs()")
		mPulsateRoomManager.deletePulsateGeofenceLogs()
	}

	fun deletePulsateLogs() {
		log("PulsateDataManager - deletePulsateLogs()")
		mPulsateRoomManager.deletePulsateLogs()
	}

	/**
	 * Clears six log and history tables in sequence and calls vacuum last, so it runs after every
	 * delete has finished. Settings, the blacklist, beacons, geofences, messages and the inbox
	 * cache are left untouched. A failure in one delete skips the rest, including the vacuum.
	 */
	suspend fun exceptionCleanupDatabase() {
		mPulsateRoomManager.deleteAllNewRelic()
		mPulsateRoomManager.deletePulsateLogs()
		mPulsateRoomManager.deleteLocationHistory()
		mPulsateRoomManager.deletePulsateBeaconLogs()
		mPulsateRoomManager.deletePulsateJobLogs()
		mPulsateRoomManager.deletePulsateGeofenceLogs()
		mPulsateRoomManager.vacuum()
	}

	/**
	 * These reads return the room manager's Single unchanged, with no subscribeOn or observeOn, so
	 * the subscriber decides which threads are used.
	 */
	fun getAllPulsateBeaconLogs(): Single<List<PulsateBeaconLogDBO>> {
		return mPulsateRoomManager.getAllPulsateBeaconLogs()
	}

	fun getAllPulsateGeofenceLogs(): Single<List<PulsateGeofenceLogDBO>> {
		return mPulsateRoomManager.getAllPulsateGeofenceLogs()
	}

	fun getAllPulsateLogsForTag(tag: String): Single<List<PulsateLogDBO>> {
		log("PulsateDataManager - getAllPulsateLogsForTag(tag == $tag)")
		return mPulsateRoomManager.getAllPulsateLogsForTag(tag)
	}

	/**
	 * A suspend read that returns a plain list. endSessionUpdateData and updateUser call the room
	 * manager directly inside rxSingle rather than going through this method.
	 */
	suspend fun getAllScreenRecords(): List<PulsateScreenRecordDBO> {
		log("PulsateDataManager - getAllScreenRecords()")
		return mPulsateRoomManager.getAllScreenRecords()
	}

	fun getBeaconList(): Single<List<PulsateBeaconDBO>> {
		return mPulsateRoomManager.getBeaconList()
	}

	/**
	 * Coordinates are sent as Double.toString values. For example, latitude 51.5 and longitude
	 * -0.12 produce {"lat": "51.5", "lng": "-0.12"}. Both the Location passed in and its
	 * coordinates are written to the debug log.
	 */
	fun getData(location: Location): Observable<PulsateGetData> {
		log("PulsateDataManager - getData(location == $location)")
		return Single.zip(
			mPulsateRoomManager.getPulsateSettings(),
			rxSingle { mPulsateUserUseCases.getGetUserData().invoke() })
		{ _, _ ->
			mapOf("lat" to location.latitude.toString(), "lng" to location.longitude.toString())
		}.flatMapObservable { mPulsateRequestManager.getData(it) }.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	fun getGeofenceList(): Single<List<PulsateGeofenceDBO>> {
		return mPulsateRoomManager.getGeofenceList()
	}

	fun getGeofenceWithGuid(geofenceGuid: String): Single<PulsateGeofenceDBO> {
		log("PulsateDataManager - getGeofenceWithGuid(geofenceGuid == $geofenceGuid)")
		return mPulsateRoomManager.getGeofenceWithGuid(geofenceGuid)
	}

	fun getInboxItem(itemGuid: String, type: String): Observable<PulsateFeedItem> {
		log("PulsateDataManager - getInboxItem(itemGuid == $itemGuid, type == $type)")
		// An empty guid or the literal "-1" returns an error Observable at once, without reading
		// settings or making a request. Any other string, including whitespace, reaches the
		// network.
		return if (itemGuid != "" && itemGuid != "-1") {
			Single.zip(
				mPulsateRoomManager.getPulsateSettings(),
				rxSingle { mPulsateUserUseCases.getGetUserData().invoke() })
			{ _, _ ->
				mapOf("guid" to itemGuid, "type" to type)
			}.flatMapObservable { mPulsateRequestManager.getInboxItem(it) }
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
		} else {
			Observable.error(Throwable("getInboxItem failed - itemGuid missing"))
		}
	}

	fun getLastLocation(): Single<PulsateLastLocationDBO> {
		return mPulsateRoomManager.getLastLocation()
	}

	fun getLocationHistory(): Single<List<PulsateLocationHistoryDBO>> {
		return mPulsateRoomManager.getLocationHistory()
	}

	fun getMessages(guid: String): Single<PulsateMessagesDBO> {
		log("PulsateDataManager - getMessages(guid == $guid)")
		return mPulsateRoomManager.getMessages(guid)
	}

	fun getPulsateBeaconLog(logUuid: String): Single<PulsateBeaconLogDBO> {
		log("PulsateDataManager - getPulsateBeaconLog(logUuid == $logUuid)")
		return mPulsateRoomManager.getPulsateBeaconLog(logUuid)
	}

	fun getPulsateBeaconLogWithStatus(status: String): Single<List<PulsateBeaconLogDBO>> {
		log("PulsateDataManager - getPulsateBeaconLogWithStatus(status == $status)")
		return mPulsateRoomManager.getPulsateBeaconLogWithStatus(status)
	}

	fun getPulsateBeaconLogsWithSearch(search: String): Single<List<PulsateBeaconLogDBO>> {
		log("PulsateDataManager - getPulsateBeaconLogsWithSearch(search == $search)")
		return mPulsateRoomManager.getPulsateBeaconLogsWithSearch(search)
	}

	/**
	 * The result is nullable, so callers must handle the case where no feature flags have been
	 * stored yet.
	 */
	suspend fun getPulsateFeatureFlags(): PulsateFeatureFlagsDBO? {
		return mPulsateRoomManager.getPulsateFeatureFlags()
	}

	fun getPulsateGeofenceLog(logUuid: String): Single<PulsateGeofenceLogDBO> {
		log("PulsateDataManager - getPulsateGeofenceLog(logUuid == $logUuid)")
		return mPulsateRoomManager.getPulsateGeofenceLog(logUuid)
	}

	fun getPulsateGeofenceLogWithStatus(status: String): Single<List<PulsateGeofenceLogDBO>> {
		log("PulsateDataManager - getPulsateGeofenceLogWithStatus(status == $status)")
		return mPulsateRoomManager.getPulsateGeofenceLogWithStatus(status)
	}

	fun getPulsateGeofenceLogsWithSearch(search: String): Single<List<PulsateGeofenceLogDBO>> {
		log("PulsateDataManager - getPulsateGeofenceLogsWithSearch(search == $search)")
		return mPulsateRoomManager.getPulsateGeofenceLogsWithSearch(search)
	}

	fun getPulsateSettings(): Single<PulsateSettingsDBO> {
		return mPulsateRoomManager.getPulsateSettings()
	}

	fun getThreadMessages(
		isTalk: Boolean,
		campaignGuid: String
	): Observable<PulsateGetMessage> {
		log("PulsateDataManager - getThreadMessages(isTalk == $isTalk, campaignGuid == $campaignGuid)")
		// isTalk is sent as "true" or "false", and the campaign guid is sent under the key "guid".
		return Single.zip(
			mPulsateRoomManager.getPulsateSettings(),
			rxSingle { mPulsateUserUseCases.getGetUserData().invoke() })
		{ _, _ ->
			mapOf("is_talk" to isTalk.toString(), "guid" to campaignGuid)
		}.flatMapObservable { mPulsateRequestManager.getThreadMessages(it) }.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	/**
	 * Returns Unit, so the caller gets no completion signal or error from the storage write.
	 * insertActiveGeofence, insertLastLocation, insertLocationHistory and insertMessages work the
	 * same way.
	 */
	fun insertActiveBeacon(beacon: Beacon, event: String) {
		log("PulsateDataManager - insertActiveBeacon(beacon == $beacon, event == $event)")
		mPulsateRoomManager.insertActiveBeacon(beacon, event)
	}

	fun insertActiveGeofence(guid: String, transition: Int) {
		log("PulsateDataManager - insertActiveGeofence(guid == $guid, transition == $transition)")
		mPulsateRoomManager.insertActiveGeofence(guid, transition)
	}

	/**
	 * The Completable is returned as it stands. Completion and errors reach the caller only
	 * through that Completable.
	 */
	fun insertBeacons(beacons: List<PulsateBeacon>): Completable {
		log("PulsateDataManager - insertBeacons(beacons == $beacons)")
		return mPulsateRoomManager.insertBeacons(beacons)
	}

	fun insertBlacklist(apiAccessToken: String) {
		log("PulsateDataManager - insertBlacklist()")
		mPulsateRoomManager.insertBlacklist(apiAccessToken)
	}

	/**
	 * A suspend write that pairs with getPulsateFeatureFlags. It writes no log.
	 */
	suspend fun insertFeatureFlags(pulsateFeatureFlagsDBO: PulsateFeatureFlagsDBO) {
		mPulsateRoomManager.insertFeatureFlags(pulsateFeatureFlagsDBO)
	}

	fun insertGeofences(geofences: List<PulsateGeofence>): Completable {
		log("PulsateDataManager - insertGeofences(geofences == $geofences)")
		return mPulsateRoomManager.insertGeofences(geofences)
	}

	fun insertLastLocation(location: Location) {
		log("PulsateDataManager - insertLastLocation(location == $location)")
		mPulsateRoomManager.insertLastLocation(location)
	}

	fun insertLocationHistory(location: Location) {
		log("PulsateDataManager - insertLocationHistory(location == $location)")
		mPulsateRoomManager.insertLocationHistory(location)
	}

	fun insertMessages(guid: String, messages: String) {
		log("PulsateDataManager - insertMessages(guid == $guid, messages == $messages)")
		mPulsateRoomManager.insertMessages(guid, messages)
	}

	/**
	 * Unlike insertPulsateGeofenceLog, it writes no debug log.
	 */
	fun insertPulsateBeaconLog(pulsateBeaconLogDBO: PulsateBeaconLogDBO) {
		mPulsateRoomManager.insertPulsateBeaconLog(pulsateBeaconLogDBO)
	}

	fun insertPulsateGeofenceLog(pulsateGeofenceLogDBO: PulsateGeofenceLogDBO) {
		log("PulsateDataManager - insertPulsateGeofenceLog(pulsateGeofenceLogDBO == $pulsateGeofenceLogDBO)")
		mPulsateRoomManager.insertPulsateGeofenceLog(pulsateGeofenceLogDBO)
	}

	/**
	 * The job-log insert suspends, while insertPulsateLog below does not. Callers must pick the
	 * variant that fits their context.
	 */
	suspend fun insertPulsateJobLog(tag: String, message: String) {
		mPulsateRoomManager.insertPulsateJobLog(tag, message)
	}

	fun insertPulsateLog(tag: String, message: String) {
		mPulsateRoomManager.insertPulsateLog(tag, message)
	}

	/**
	 * Returns a plain Boolean synchronously, so the room query runs on whichever thread calls this
	 * method.
	 */
	fun isAccessTokenBlacklisted(apiAccessToken: String): Boolean {
		log("PulsateDataManager - isAccessTokenBlacklisted()")
		return mPulsateRoomManager.isAccessTokenBlacklisted(apiAccessToken)
	}

	fun isActiveBeacon(
		pulsateBeaconLogDBO: PulsateBeaconLogDBO,
		id1: String,
		id2: String,
		id3: String,
		event: String
	): Single<Boolean> {
		// The log record, the three identifiers and the event are all forwarded. How they are
		// compared is decided by the room manager.
		log("PulsateDataManager - isActiveBeacon(pulsateBeaconLogDBO == $pulsateBeaconLogDBO, id1 == $id1, id2 == $id2, id3 == $id3, event == $event)")
		return mPulsateRoomManager.isActiveBeacon(pulsateBeaconLogDBO, id1, id2, id3, event)
	}

	fun isActiveGeofence(
		pulsateGeofenceLogDBO: PulsateGeofenceLogDBO,
		guid: String,
		transition: Int
	): Single<Boolean> {
		log("PulsateDataManager - isActiveGeofence(pulsateGeofenceLogDBO == $pulsateGeofenceLogDBO, guid == $guid, transition == $transition)")
		// Forwards the log record, guid and transition code unchanged to the room manager. The
		// transition is passed as a raw Int.
		return mPulsateRoomManager.isActiveGeofence(pulsateGeofenceLogDBO, guid, transition)
	}

	fun isValidBeacon(id1: String, id2: String, id3: String): Single<Boolean> {
		log("PulsateDataManager - isValidBeacon(id1 == $id1, id2 == $id2, id3 == $id3)")
		return mPulsateRoomManager.isValidBeacon(id1, id2, id3)
	}

	//endregion

	//region Sync methods

	val feedForCurrentUser: Observable<PulsateFeedState>
		get() {
			// Always loads page 1. On success, the response's DTO model is serialized with the
			// shared Gson instance and stored as the cached inbox before the state is emitted. The
			// cache write runs inside map on the IO scheduler.
			return getInbox(1).map {
				val gson: Gson = PulsateUtils.gson
				mPulsateRoomManager.insertInbox(gson.toJson(it.asDTOModel()))
				PulsateFeedState(
					pageNum = 1,
					messages = it.getFeedItems().toMutableList(),
					isEmptyState = false,
					error = PulsateNetworkState.NONE
				)
			}.onErrorResumeNext { t ->
				handleInboxException(t).let { error ->
					when (error.getMessage()) {
						// This branch matches the resource id from handleInboxException. By this
						// point the cache has already been blanked, so the state is marked empty
						// with no items.
						R.string.pulsate_deleted_user_error -> Observable.just(
							PulsateFeedState(
								pageNum = 1,
								messages = ArrayList(),
								isEmptyState = true,
								error = error
							)
						)
						else -> {
							// For any other error, the cached inbox is read and converted back to
							// a feed. If asPulsateFeed yields null, the item list is empty. The
							// state carries both the cached items and the error. If reading the
							// cache also fails, that error goes to the subscriber.
							mPulsateRoomManager.getInboxForCurrentUser().map { pulsateFeedDBO ->
								pulsateFeedDBO.asPulsateFeed()
							}.map { pulsateFeed ->
								PulsateFeedState(
									pageNum = 1,
									messages = (pulsateFeed?.getFeedItems() ?: listOf()).toMutableList(),
									isEmptyState = false,
									error = error
								)
							}.toObservable()
						}
					}
				}
			}.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
		}

	/**
	 * Reads the requested page without caching it. Page 1 here differs from feedForCurrentUser,
	 * which both caches the result and falls back to the cache.
	 */
	fun getMoreFeedItems(page: Int): Observable<PulsateFeedState> {
		log("PulsateDataManager - getMoreFeedItems(page == $page)")
		return getInbox(page).map {
			PulsateFeedState(
				pageNum = page,
				messages = it.getFeedItems().toMutableList(),
				isEmptyState = false,
				error = PulsateNetworkState.NONE
			)
		}.onErrorResumeNext {
			// Every error becomes an emitted state with no items and isEmptyState false, so this
			// Observable does not signal an error. A 410 still blanks the cached inbox through
			// handleInboxException.
			handleInboxException(it).let { error ->
				Observable.just(
					PulsateFeedState(
						pageNum = page,
						messages = ArrayList(),
						isEmptyState = false,
						error = error
					)
				)
			}
		}.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
	}

	/**
	 * Sends an empty PulsateLogoutBody. No local data is cleared here.
	 */
	fun logoutCurrentUser(): Observable<Any> {
		log("PulsateDataManager - logoutCurrentUser()")
		return Single.zip(
			mPulsateRoomManager.getPulsateSettings(),
			rxSingle { mPulsateUserUseCases.getGetUserData().invoke() })
		{ _, _ ->
			PulsateLogoutBody()
		}.flatMapObservable { mPulsateRequestManager.logoutCurrentUser(it) }.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	/**
	 * pulsateBeaconLogDBO is used only in the debug log. The request body holds only the beacon
	 * and the event.
	 */
	fun sendBeaconEvent(
		pulsateBeaconLogDBO: PulsateBeaconLogDBO,
		beacon: Beacon,
		event: String
	): Observable<Any> {
		log("PulsateDataManager - sendBeaconEvent(pulsateBeaconLogDBO == $pulsateBeaconLogDBO, beacon == $beacon, event == $event)")
		// All three sources log their own success and error. Only the location source recovers: on
		// failure it emits Location("null"), so a missing location never blocks the event. A
		// settings or user failure still fails the chain. The location value is ignored by the
		// combiner.
		return Single.zip(mPulsateRoomManager.getPulsateSettings()
			.doOnError {
				PulsateDebugLogger.showLog(
					PulsateDebugLogger.LOG_PULSATE_DATA_MANAGER,
					PulsateLogTag.PULSATE_DATA_MANAGER,
					"PulsateDataManager - sendBeaconEvent settingsSingle error == $it"
				)
			}
			.doOnSuccess {
				PulsateDebugLogger.showLog(
					PulsateDebugLogger.LOG_PULSATE_DATA_MANAGER,
					PulsateLogTag.PULSATE_DATA_MANAGER,
					"PulsateDataManager - sendBeaconEvent settingsSingle success"
				)
			},
			rxSingle { mPulsateUserUseCases.getGetUserData().invoke() }
				.doOnError {
					PulsateDebugLogger.showLog(
						PulsateDebugLogger.LOG_PULSATE_DATA_MANAGER,
						PulsateLogTag.PULSATE_DATA_MANAGER,
						"PulsateDataManager - sendBeaconEvent currentUserSingle error == $it"
					)
				}
				.doOnSuccess {
					PulsateDebugLogger.showLog(
						PulsateDebugLogger.LOG_PULSATE_DATA_MANAGER,
						PulsateLogTag.PULSATE_DATA_MANAGER,
						"PulsateDataManager - sendBeaconEvent currentUserSingle success"
					)
				},
			PulsateProvider.getDI(mApplication).locationManager().getLastLocation()
				.doOnError {
					PulsateDebugLogger.showLog(
						PulsateDebugLogger.LOG_PULSATE_DATA_MANAGER,
						PulsateLogTag.PULSATE_DATA_MANAGER,
						"PulsateDataManager - sendBeaconEvent getLastLocationSingle error == $it"
					)
				}
				.doOnSuccess {
					PulsateDebugLogger.showLog(
						PulsateDebugLogger.LOG_PULSATE_DATA_MANAGER,
						PulsateLogTag.PULSATE_DATA_MANAGER,
						"PulsateDataManager - sendBeaconEvent getLastLocationSingle success"
					)
				}
				.onErrorReturnItem(Location("null")))
		{ _, _, _ ->
			PulsateSendBeaconEventsBody(beacon, event)
		}.flatMapObservable { mPulsateRequestManager.sendBeaconEvent(it) }.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	/**
	 * Unlike the other event senders, the response type is PulsateInAppNotification, passed
	 * through from the request manager.
	 */
	fun sendCustomEvents(customEvents: List<PulsateCustomEvent>): Observable<PulsateInAppNotification> {
		log("PulsateDataManager - sendCustomEvents(customEvents == $customEvents)")
		return Single.zip(mPulsateRoomManager.getPulsateSettings(),
			rxSingle { mPulsateUserUseCases.getGetUserData().invoke() }) { _, _ ->
			PulsateSendCustomEventsBody(customEvents)
		}.flatMapObservable { mPulsateRequestManager.sendCustomEvents(it) }.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	fun sendGeofenceEvent(
		pulsateGeofenceLogDBO: PulsateGeofenceLogDBO,
		geofenceGuid: String,
		event: Int,
		triggeringLat: Double,
		triggeringLng: Double
	): Observable<Any> {
		log(
			"PulsateDataManager - sendGeofenceEvent(pulsateGeofenceLogDBO == ${pulsateGeofenceLogDBO}, " +
					"geofenceGuid == $geofenceGuid, event == ${event}, triggeringLat == $triggeringLat, " +
					"triggeringLng == $triggeringLng)"
		)
		// pulsateGeofenceLogDBO appears only in the log. The body takes the guid, event code and
		// triggering coordinates as given.
		return Single.zip(mPulsateRoomManager.getPulsateSettings(),
			rxSingle { mPulsateUserUseCases.getGetUserData().invoke() })
		{ _, _ ->
			PulsateSendGeofenceEventsBody(geofenceGuid, event, triggeringLat, triggeringLng)
		}.flatMapObservable { mPulsateRequestManager.sendGeofenceEvent(it) }.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	fun sendMessage(
		isTalk: Boolean,
		campaignGuid: String,
		content: String
	): Observable<PulsateMessage> {
		log("PulsateDataManager - sendMessage(isTalk == $isTalk, campaignGuid == $campaignGuid, content == $content)")
		// isTalk, campaignGuid and content go into a PulsateSendMessageBody, and the response is
		// the message returned by the server.
		return Single.zip(
			mPulsateRoomManager.getPulsateSettings(),
			rxSingle { mPulsateUserUseCases.getGetUserData().invoke() })
		{ _, _ ->
			PulsateSendMessageBody(isTalk, campaignGuid, content)
		}.flatMapObservable { mPulsateRequestManager.sendMessage(it) }.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	fun setLocationSettings(enabled: Boolean): Observable<Any> {
		log("PulsateDataManager - setLocationSettings(enabled == $enabled)")
		// The enabled flag only reaches the server. Local settings are not written here.
		return Single.zip(
			mPulsateRoomManager.getPulsateSettings(),
			rxSingle { mPulsateUserUseCases.getGetUserData().invoke() })
		{ _, _ ->
			PulsateSetLocationTrackingBody(enabled)
		}.flatMapObservable { mPulsateRequestManager.setLocationSettings(it) }
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
	}

	fun setPrivacy(type: String): Observable<Any> {
		log("PulsateDataManager - setPrivacy(type == $type)")
		// Only the type string is sent. Nothing is stored locally.
		return Single.zip(
			mPulsateRoomManager.getPulsateSettings(),
			rxSingle { mPulsateUserUseCases.getGetUserData().invoke() })
		{ _, _ ->
			PulsateSetPrivacyBody(type)
		}.flatMapObservable { mPulsateRequestManager.setPrivacy(it) }
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
	}

	fun setPushPreferences(optOut: Boolean): Observable<Any> {
		log("PulsateDataManager - setPushPreferences(optOut == $optOut)")
		// Sends the opt-out flag as given. No local state changes.
		return Single.zip(
			mPulsateRoomManager.getPulsateSettings(),
			rxSingle { mPulsateUserUseCases.getGetUserData().invoke() })
		{ _, _ ->
			PulsateSetPushPreferencesBody(optOut)
		}.flatMapObservable { mPulsateRequestManager.setPushPreferences(it) }
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
	}

	//endregion

	//region Start Session and Get Data

	fun startSessionGetData(): Observable<PulsateResource<PulsateStartAndGetData>> {
		log("PulsateDataManager - startSessionGetData()")
		 // Combines settings, user data, the FCM token and the last location. Location falls back
		 // to Location("null"), but a failed token or user lookup fails the whole session start.
		 // The opt-in flag comes from isInAppEnabled, and the alias and guid come from the user
		 // and the settings.
		 val pulsateStartSessionBody = Single.zip(
			mPulsateRoomManager.getPulsateSettings(),
			rxSingle { mPulsateUserUseCases.getGetUserData().invoke() },
			PulsateFirebaseMessagingService.getFcmToken(),
			PulsateProvider.getDI(mApplication).locationManager().getLastLocation()
				.onErrorReturnItem(Location("null"))
		 ) { pulsateSettings, pulsateUserDBO, pulsateFcmToken, location ->
			PulsateStartSessionBody(
				mApplication,
				isOptedIn = pulsateUserDBO.isInAppEnabled(),
				pulsateSettings.getGuid(),
				alias = pulsateUserDBO.getAlias(),
				fcmToken = pulsateFcmToken,
				lastKnownLocation = location
			)
		}

		// Each response is paired with the body that produced it and wrapped in
		// PulsateResource.success. Errors are not wrapped, so they arrive through onError rather
		// than as a failed resource.
		return pulsateStartSessionBody.flatMapObservable { pulsateStartSessionBody1 ->
			mPulsateRequestManager.startSession(pulsateStartSessionBody1)
				.map { response -> PulsateStartAndGetData(pulsateStartSessionBody1, response) }
				.map { pulsateStartAndGetData -> PulsateResource.success(pulsateStartAndGetData) }
		}.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
	}

	//endregion

	//region Update User & End Session

	fun endSessionUpdateData(): Observable<Any> {
		log("PulsateDataManager - endSessionUpdateData()")
		// Waits for seven sources: settings, user data, queued actions, queued updates, screen
		// records, the FCM token, and the last location, which has a Location("null") fallback. If
		// any source other than location fails, nothing is sent. The seven values map positionally
		// onto the lambda parameters.
		return Single.zip(
			mPulsateRoomManager.getPulsateSettings(),
			rxSingle { mPulsateUserUseCases.getGetUserData().invoke() },
			rxSingle { mPulsateUserUseCases.getGetUserActions().invoke() },
			rxSingle { mPulsateUserUseCases.getGetUserUpdates().invoke() },
			rxSingle { mPulsateRoomManager.getAllScreenRecords() },
			PulsateFirebaseMessagingService.getFcmToken(),
			PulsateProvider.getDI(mApplication).locationManager().getLastLocation()
				.onErrorReturnItem(Location("null"))
		) { pulsateSettings, pulsateUserDBO, userActions, userUpdates, screenRecords, fcmToken, location ->
			PulsateUpdateDataBody(
				mApplication,
				pulsateSettings.getGuid(),
				fcmToken,
				pulsateUserDBO,
				location,
				data = userUpdates,
				actions = userActions,
				screenRecords = screenRecords
			)
		}.flatMapObservable { pulsateUpdateDataBody ->
			mPulsateRequestManager.endSession(pulsateUpdateDataBody)
		}.doOnError { error ->
			when {
				// An HTTP 500 clears the queued local data just as a successful response does. Any
				// other error leaves it in place.
				error is HttpException && error.code() == 500 -> {
					deleteAllUserData()
				}
			}
		}.doOnNext {
			// Queued user data was sent, so the local copy is cleared
			deleteAllUserData()
		}.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
	}

	/**
	 * Gathers and builds the same body as endSessionUpdateData but sends it to the update
	 * endpoint. The clearing rules on success and on HTTP 500 are the same.
	 */
	fun updateUser(): Observable<Any> {
		log("PulsateDataManager - updateUser()")
		return Single.zip(
			mPulsateRoomManager.getPulsateSettings(),
			rxSingle { mPulsateUserUseCases.getGetUserData().invoke() },
			rxSingle { mPulsateUserUseCases.getGetUserActions().invoke() },
			rxSingle { mPulsateUserUseCases.getGetUserUpdates().invoke() },
			rxSingle { mPulsateRoomManager.getAllScreenRecords() },
			PulsateFirebaseMessagingService.getFcmToken(),
			PulsateProvider.getDI(mApplication).locationManager().getLastLocation()
				.onErrorReturnItem(Location("null"))
		) { pulsateSettings, pulsateUserDBO, userActions, userUpdates, screenRecords, fcmToken, location ->
			PulsateUpdateDataBody(
				mApplication,
				pulsateSettings.getGuid(),
				fcmToken,
				pulsateUserDBO,
				location,
				data = userUpdates,
				actions = userActions,
				screenRecords = screenRecords
			)
		}.flatMapObservable { pulsateUpdateDataBody ->
			mPulsateRequestManager.updateUser(pulsateUpdateDataBody)
		}.doOnError { error ->
			when {
				error is HttpException && error.code() == 500 -> {
					deleteAllUserData()
				}
			}
		}.doOnNext {
			// Queued user data was sent, so the local copy is cleared
			deleteAllUserData()
		}.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
	}

	/**
	 * Reads each source one after another instead of in parallel, then sends the body. Unlike
	 * updateUser, it does not clear local user data afterwards. Any failed read or request throws
	 * to the caller.
	 */
	suspend fun updateUserKotlin() {
		log("PulsateDataManager - updateUserKotlin()")
		 // Rx sources are awaited with subscribeOn(IO). await suspends until the Single succeeds,
		 // or throws its error.
		 val settingsBody = mPulsateRoomManager.getPulsateSettings()
			.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).await()
		 val userBody = mPulsateUserUseCases.getGetUserData().invoke()
		 val updatesBody = mPulsateUserUseCases.getGetUserUpdates().invoke()
		 val actionsBody = mPulsateUserUseCases.getGetUserActions().invoke()
		 val screenRecordsBody = mPulsateRoomManager.getAllScreenRecords()
		 val fcmBody = PulsateFirebaseMessagingService.getFcmToken()
			.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).await()
		 // There is no Location("null") fallback here, unlike the Rx variants, so a failed
		 // last-location lookup makes the whole update throw before any request is sent.
		 val locationBody = PulsateProvider.getDI(mApplication)
			.locationManager().getLastLocation().await()

		// This call is made only after all seven values have been read, and its result is not
		// returned.
		mPulsateRequestManager.updateUserKotlin(
			PulsateUpdateDataBody(
				mApplication,
				settingsBody.getGuid(),
				fcmBody,
				userBody,
				locationBody,
				data = updatesBody,
				actions = actionsBody,
				screenRecords = screenRecordsBody
			)
		)
	}

	//endregion
}
