/*
 * Puts inbox and message caching on the IO scheduler. Reads return cold Single values for the
 * caller to subscribe to. Writes subscribe themselves and drop any error, so a failed cache write
 * is silent. A read made right after a write may also not see the new value yet.
 */
package com.obvora.internal.data.room.inbox

import com.obvora.internal.features.feed.feed.data.room.models.PulsateInboxDBO
import com.obvora.internal.features.feed.feed.data.room.models.PulsateMessagesDBO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateInboxRepo @Inject constructor(private val mPulsateInboxDao: PulsateInboxDao) {

    /**
     * The alias argument alone picks the row; this method does no user lookup of its own.
     */
    fun getInboxForCurrentUser(alias: String): Single<PulsateInboxDBO> =
        mPulsateInboxDao.getInbox(alias).subscribeOn(Schedulers.io())

    fun getMessages(guid: String, alias: String): Single<PulsateMessagesDBO> =
        mPulsateInboxDao.getMessages(guid, alias).subscribeOn(Schedulers.io())

    /**
     * The inbox string is stored as given under the alias.
     */
    fun insertInbox(alias: String, inbox: String) {
        Completable.fromAction {
            mPulsateInboxDao.insertInbox(PulsateInboxDBO(alias, inbox))
        }.subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }

    /**
     * Stored under the guid and alias pair that getMessages reads back.
     */
    fun insertMessages(guid: String, alias: String, messages: String) {
        Completable.fromAction {
            mPulsateInboxDao.insertMessages(PulsateMessagesDBO(guid, alias, messages))
        }.subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }
}
