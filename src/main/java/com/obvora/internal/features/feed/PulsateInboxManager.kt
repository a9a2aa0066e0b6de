package com.obvora.internal.features.feed

import android.app.Application
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.features.feed.feed.model.PulsateFeedState
import com.obvora.internal.features.newrelic.PulsateNewRelicManager
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Inbox pages and the unread count for the active alias.
 */
@Singleton
class PulsateInboxManager @Inject internal constructor(
    private val mApplication: Application,
    private val mPulsateDataManager: PulsateDataManager,
    private val mPulsateNewRelicManager: PulsateNewRelicManager,
    private val mPulsateUserUseCases: PulsateUserUseCases
) {
    fun getFeed(): Observable<PulsateFeedState> = mPulsateDataManager.feedForCurrentUser

    fun getMoreFeedItems(page: Int): Observable<PulsateFeedState> = mPulsateDataManager.getMoreFeedItems(page)

    /**
     * Emits the number of unread items; a failed request is reported and gives no value.
     */
    fun getUnreadCount(): Observable<Int> =
        mPulsateDataManager.unreadMessages
            .map { feed -> feed.getFeedItems().count { it.unread } }
            .doOnError { mPulsateNewRelicManager.caughtException(it) }
            .onErrorResumeNext { Observable.empty() }
}
