/*
 * Wraps two Retrofit API interfaces behind methods that return RxJava streams already set to run
 * on the io scheduler and deliver on the Android main thread. The constructor builds the Retrofit
 * instance from the injected OkHttp client. addInterceptors can later swap that client for a
 * rebuilt one and recreate both interfaces. Inbox methods map network responses to domain models,
 * and some hold each item back by 500 ms. User methods mostly pass through untyped responses.
 * State shared by all calls is the current client and the interfaces built from it, so a request
 * uses whatever client was active when its method was called.
 */
package com.obvora.internal.data.network

import android.app.Application
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.obvora.internal.data.model.feed.cards.PulsateFeed
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.model.feed.messages.PulsateGetMessage
import com.obvora.internal.data.model.feed.messages.PulsateMessage
import com.obvora.internal.data.model.feed.thread.PulsateCreateThread
import com.obvora.internal.data.model.session.PulsateGetData
import com.obvora.internal.data.model.session.PulsateStartAndGetData
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification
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
import com.obvora.internal.data.network.interfaces.PulsateInboxApiInterface
import com.obvora.internal.data.network.interfaces.PulsateUserApiInterface
import com.obvora.internal.features.debug.network.PulsateDebugHttpLogger
import com.obvora.internal.util.PulsateUtils
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

@Singleton
class PulsateRequestManager @Inject constructor(
    private val mApplication: Application,
    private var mOkHttpClient: OkHttpClient,
    private val mInterceptor: PulsateRequestInterceptor
) {

    /**
     * Runs before the lateinit declarations below, which is fine because lateinit properties have
     * no initializer that could later overwrite what createAPI assigns here.
     */
    init {
        createAPI()
    }

    private lateinit var mRetrofit: Retrofit
    private lateinit var mPulsateUserApiInterface: PulsateUserApiInterface
    private lateinit var mPulsateInboxApiInterface: PulsateInboxApiInterface



    /**
     * Must run again whenever mOkHttpClient is replaced, because Retrofit keeps the client it was
     * built with and the old interfaces would keep using the previous client.
     */
    private fun createAPI() {
        mRetrofit = Retrofit.Builder()
            .baseUrl("https://backend.example")
            .client(mOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create(PulsateUtils.gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()

        // Both interfaces share one Retrofit instance, so they share its base URL, Gson converter
        // and RxJava3 call adapter.
        mPulsateUserApiInterface =
            mRetrofit.create(PulsateUserApiInterface::class.java)
        mPulsateInboxApiInterface =
            mRetrofit.create(PulsateInboxApiInterface::class.java)

    }

    /**
     * Builds a fresh list on every call: Chucker first, then body-level OkHttp logging, then the
     * debug logger, and addInterceptors adds them in that order.
     */
    private fun createInterceptors() : List<Interceptor> {
        val interceptorList = mutableListOf<Interceptor>()
        // The collector is created with its second argument false and with FOREVER retention for
        // captured transactions.
        val chuckerInterceptor = ChuckerInterceptor.Builder(mApplication)
            .collector(
                ChuckerCollector(
                    mApplication,
                    false,
                    RetentionManager.Period.FOREVER
                )
            )
            .build()
        interceptorList.add(chuckerInterceptor)
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs headers and full request and response bodies for every call made through
        // the client.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        interceptorList.add(loggingInterceptor)
        interceptorList.add(PulsateDebugHttpLogger())

        return interceptorList
    }

    /**
     * Replaces the client and rebuilds both API interfaces, so only requests started after this
     * returns use the new interceptor chain.
     */
    fun addInterceptors(interceptors: List<Interceptor>) {
        // newBuilder copies the current client's settings, and the next line drops its application
        // interceptors.
        val newOkHTTPBuilder = mOkHttpClient.newBuilder()
        // Clearing keeps repeated calls from stacking copies. For example, two calls that each
        // pass one interceptor leave five application interceptors, not ten.
        newOkHTTPBuilder.interceptors().clear()


        val chuckerInterceptor = createInterceptors()
        chuckerInterceptor.forEach {
            newOkHTTPBuilder.addInterceptor(it)
        }


        // OkHttp runs application interceptors in the order they are added. The loggers therefore
        // see each request before the caller's interceptors and mInterceptor act on it.
        interceptors.forEach {
            newOkHTTPBuilder.addInterceptor(it)
        }
        // Added last on every call, so mInterceptor stays in the chain even when the caller passes
        // an empty list.
        newOkHTTPBuilder.addInterceptor(mInterceptor)

        // The field is a var only so that this rebuilt client can replace the injected one before
        // createAPI runs again.
        mOkHttpClient = newOkHTTPBuilder.build()

        createAPI()

    }

    // Inbox Interface
    fun archiveInboxItem(archiveBody: PulsateArchiveBody) : Observable<Any> {
        // Like every method here, this returns a cold stream, so nothing is sent until it is
        // subscribed.
        return mPulsateInboxApiInterface.archiveInboxItem(archiveBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getInbox(requestParams: Map<String, String>) : Observable<PulsateFeed> {
        // delay postpones each mapped item by 500 ms but passes errors through without waiting. A
        // response that arrives after 200 ms reaches the main thread after about 700 ms.
        return mPulsateInboxApiInterface.getInbox(requestParams)
            .map {
                it.asDomainModel()
            }
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Follows the same map, 500 ms delay and scheduler pattern as getInbox, but calls the
     * single-item endpoint.
     */
    fun getInboxItem(requestParams: Map<String, String>) : Observable<PulsateFeedItem> {
        return mPulsateInboxApiInterface.getInboxItem(requestParams)
            .map {
                 it.asDomainModel()
            }
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Shares the map, delay and thread handling of getInbox, producing a PulsateGetMessage.
     */
    fun getThreadMessages(requestParams: Map<String, String>) : Observable<PulsateGetMessage> {
        return mPulsateInboxApiInterface.getThreadMessages(requestParams)
            .map {
                it.asDomainModel()
            }
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getUnreadMessages(requestParams: Map<String, String>) : Observable<PulsateFeed> {
        // Calls the same getInbox endpoint as getInbox, but with no 500 ms delay, so the result
        // arrives as soon as it is mapped.
        return mPulsateInboxApiInterface.getInbox(requestParams)
            .map {
                it.asDomainModel()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendMessage(sendMessageBody: PulsateSendMessageBody) : Observable<PulsateMessage> {
        // The sent message is mapped and then delayed by 500 ms, like the inbox reads.
        return mPulsateInboxApiInterface.sendMessage(sendMessageBody)
            .map {
                it.asDomainModel()
            }
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendNewThread(createNewThreadBody: PulsateCreateNewThreadBody) : Observable<PulsateCreateThread> {
        return mPulsateInboxApiInterface.sendNewThread(createNewThreadBody)
            .map {
                // The labeled return gives the same result as a plain lambda result. This mapping
                // has no delay.
                return@map it.asDomainModel()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    // UserDataInterface
    fun endSession(updateDataBody: PulsateUpdateDataBody) : Observable<Any> {
        // Sends the same body type that updateUser uses, but calls the endSession endpoint.
        return mPulsateUserApiInterface.endSession(updateDataBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getData(requestParams: Map<String, String>) : Observable<PulsateGetData> {
        // Maps the response to the domain model with no delay.
        return mPulsateUserApiInterface.getData(requestParams)
            .map {
                it.asDomainModel()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The response is passed through untyped as Any, and the same applies to every method here
     * that returns Observable<Any>.
     */
    fun logoutCurrentUser(logoutBody: PulsateLogoutBody): Observable<Any> {
        return mPulsateUserApiInterface.logoutCurrentUser(logoutBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendBeaconEvent(sendBeaconEventsBody: PulsateSendBeaconEventsBody): Observable<Any> {
        return mPulsateUserApiInterface.sendBeaconEvents(sendBeaconEventsBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendCustomEvents(customEventsBody: PulsateSendCustomEventsBody): Observable<PulsateInAppNotification> {
        // The only event call whose response is mapped, turning it into a
        // PulsateInAppNotification.
        return mPulsateUserApiInterface.sendCustomEvents(customEventsBody)
            .map {
                it.asDomainModel()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendGeofenceEvent(sendGeofenceEventsBody: PulsateSendGeofenceEventsBody): Observable<Any> {
        // Passes the geofence events body straight to the user interface, with no mapping.
        return mPulsateUserApiInterface.sendGeofenceEvent(sendGeofenceEventsBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setLocationSettings(setLocationTrackingBody: PulsateSetLocationTrackingBody): Observable<Any> {
        // Untyped result, with the same scheduler setup as the other setters.
        return mPulsateUserApiInterface.setLocationSettings(setLocationTrackingBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setPrivacy(setPrivacyBody: PulsateSetPrivacyBody): Observable<Any> {
        // Untyped result, with the same scheduler setup as the other setters.
        return mPulsateUserApiInterface.setPrivacy(setPrivacyBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setPushPreferences(setPushPreferencesBody: PulsateSetPushPreferencesBody): Observable<Any> {
        // Untyped result, with the same scheduler setup as the other setters.
        return mPulsateUserApiInterface.setPushPreferences(setPushPreferencesBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun startSession(startSessionBody: PulsateStartSessionBody): Observable<PulsateStartAndGetData> {
        // Maps the response to PulsateStartAndGetData with no delay.
        return mPulsateUserApiInterface.startSession(startSessionBody)
            .map {
                it.asDomainModel()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateUser(updateDataBody: PulsateUpdateDataBody): Observable<Any> {
       // Same endpoint pairing as updateUserKotlin, but as an Rx stream switched between io and
       // main threads.
       return mPulsateUserApiInterface.updateUser(updateDataBody)
            .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Suspends in the caller's coroutine, applies no scheduler operators, and drops whatever the
     * interface call returns.
     */
    suspend fun updateUserKotlin(updateDataBody: PulsateUpdateDataBody) {
        mPulsateUserApiInterface.updateUserKotlin(updateDataBody)
    }

}
